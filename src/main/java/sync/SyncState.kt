package sync

/** Where a queued Tapkey change stands; SUCCEEDED rows are deleted, the others stay queued. */
enum class SyncState { ENQUEUED, RUNNING, SUCCEEDED, FAILED }
