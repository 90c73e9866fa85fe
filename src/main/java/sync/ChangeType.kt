package sync

/** Kind of a queued change; an edit is queued as a CHANGED_FROM / CHANGED_TO pair. */
enum class ChangeType { ADD, REMOVE, CHANGED_FROM, CHANGED_TO }
