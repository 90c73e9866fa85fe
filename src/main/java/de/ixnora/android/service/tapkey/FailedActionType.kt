/*
 * Maps an HTTP method to an action kind: PUT and POST both mean CREATE, and anything unmatched,
 * even an empty method, means DELETE.
 */
package de.ixnora.android.service.tapkey

/** The kind of Tapkey call that failed, from its HTTP method. */
enum class FailedActionType {
    READ, CREATE, UPDATE, DELETE;

    companion object {
        fun of(method: String): FailedActionType = when (method) {
            "GET" -> READ
            "PUT", "POST" -> CREATE
            "PATCH" -> UPDATE
            else -> DELETE
        }
    }
}
