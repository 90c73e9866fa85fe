/*
 * Creates add-slot controllers according to a drawerless flag. With the flag set, it builds the
 * drawerless subclass holding an AddScheduleSlotData under "data_key". Otherwise it calls
 * AddScheduleSlotController.newSlotInstance with the same arguments.
 */
package de.ixnora.android.ui.screen.controller

import android.os.Bundle
import de.ixnora.android.domain.model.Weekday
import de.ixnora.android.domain.model.ScheduleSlot
import schedule.OverlappingSlots
import action.ScheduleAction
import mvp.DrawerlessScreen

class AddScheduleSlotDrawerlessController(args: Bundle) : AddScheduleSlotController(args), DrawerlessScreen {
    companion object {
        /**
         * The weekday array is copied into a list for the data object, and scheduleUuid is stored
         * as suggestedUuid.
         */
        private fun buildController(
            scheduleName: String?,
            scheduleUuid: String?,
            days: Array<out Weekday>,
            overlappingSlots: OverlappingSlots,
            savedSlots: ArrayList<ScheduleSlot>,
            showDayChooser: Boolean,
            action: ScheduleAction?
        ): AddScheduleSlotDrawerlessController {
            return AddScheduleSlotDrawerlessController(
                Bundle().apply {
                    putParcelable(
                        "data_key",
                        AddScheduleSlotData(
                            scheduleName = scheduleName,
                            suggestedUuid = scheduleUuid,
                            days = days.toList(),
                            overlappingSlots = overlappingSlots,
                            savedSlots = savedSlots,
                            showDayChooser = showDayChooser,
                            action = action
                        )
                    )
                }
            )
        }

        /**
         * With only the flag given, all Weekday values are offered, the overlapping and saved
         * slots start empty, the day chooser stays hidden, and name, uuid and action are null.
         */
        fun createController(
            drawerless: Boolean,
            scheduleName: String? = null,
            scheduleUuid: String? = null,
            weekdays: Array<out Weekday> = Weekday.values(),
            overlappingSlots: OverlappingSlots = OverlappingSlots(),
            savedSlots: ArrayList<ScheduleSlot> = arrayListOf(),
            showDayChooser: Boolean = false,
            action: ScheduleAction? = null
        ): AddScheduleSlotController {
            return if (drawerless) {
                buildController(
                    scheduleName,
                    scheduleUuid,
                    weekdays,
                    overlappingSlots,
                    savedSlots,
                    showDayChooser,
                    action
                )
            } else {
                AddScheduleSlotController.newSlotInstance(
                    scheduleName,
                    scheduleUuid,
                    weekdays,
                    overlappingSlots,
                    savedSlots,
                    showDayChooser,
                    action
                )
            }

        }
    }
}
