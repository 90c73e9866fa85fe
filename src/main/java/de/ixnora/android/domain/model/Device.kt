package de.ixnora.android.domain.model

/** A lock as the screens see it: its uuid in the locking plan and the hardware id its jobs are filed under. */
data class Device(
    val uuid: String,
    val hardwareId: String,
)
