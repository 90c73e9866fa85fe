package payload

/** The permission (device and person) a grant's payload is made for. */
data class CustomData(val deviceUuid: String, val personUuid: String)
