package de.ixnora.android.licensing

/** A licence or purchase action failed. */
open class FeatureActionException(message: String?, cause: Throwable?) : Exception(message, cause)
