/*
 * Lists the four allowed open durations, each with its seconds value.
 */
package de.ixnora.android.service.model

/** How long a lock stays open after an accepted card, in seconds. */
enum class AccessTime(val time: Int) {
    SECONDS_3(3),
    SECONDS_5(5),
    SECONDS_10(10),
    SECONDS_20(20),
}
