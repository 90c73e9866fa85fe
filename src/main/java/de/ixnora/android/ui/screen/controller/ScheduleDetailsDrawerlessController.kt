/*
 * Creates a schedule details controller for a schedule uuid, returning either the drawerless
 * subclass or a plain ScheduleDetailsController according to the flag.
 */
package de.ixnora.android.ui.screen.controller

import android.os.Bundle
import mvp.DrawerlessScreen

class ScheduleDetailsDrawerlessController(args: Bundle) : ScheduleDetailsController(args), DrawerlessScreen {
    companion object Creator {
        fun create(drawerless: Boolean, scheduleUuid: String): ScheduleDetailsController {
            return if (drawerless) {
                ScheduleDetailsDrawerlessController(
                    Bundle().apply {
                        // Both branches store the uuid under "SCHEDULE_KEY", so the two results
                        // differ only in the DrawerlessScreen marker.
                        putString("SCHEDULE_KEY", scheduleUuid)
                    }
                )
            } else {
                ScheduleDetailsController(
                    Bundle().apply {
                        putString("SCHEDULE_KEY", scheduleUuid)
                    }
                )
            }
        }
    }
}
