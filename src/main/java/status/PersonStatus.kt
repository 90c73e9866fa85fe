package status

/** A person's state in the locking plan; only ASSIGNED persons hold a mobile key. */
enum class PersonStatus { ASSIGNED, UNASSIGNED, EXPIRED }
