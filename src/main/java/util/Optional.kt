package util

/**
 * A value that may be absent; Rx streams cannot carry null.
 */
data class Optional<T>(val value: T?)
