package errors

/** The kind of error a card check ran into; the kinds are named where the card check is written. */
enum class ErrorType
