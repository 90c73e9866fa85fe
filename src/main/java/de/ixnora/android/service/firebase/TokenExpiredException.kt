/*
 * Declares an exception type with no fields or members of its own.
 */
package de.ixnora.android.service.firebase

/**
 * The no-argument Exception constructor leaves both message and cause null.
 */
class TokenExpiredException : Exception()
