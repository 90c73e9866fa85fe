/*
 * Exception signalling that authentication is required before going on.
 */
package de.ixnora.android.domain.usecase.backup

class NotAuthenticatedToDriveException : Exception("Should be authenticated first")
