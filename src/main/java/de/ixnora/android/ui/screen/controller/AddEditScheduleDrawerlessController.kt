/*
 * Builds add/edit schedule controllers, choosing between the drawerless subclass and the
 * AddEditScheduleController factories according to a flag. The drawerless paths pack the schedule
 * uuid, name, initial slots, saved slots and action into one AddEditScheduleData, which is put
 * under "data_key" in the controller's argument Bundle. createForWeekdays turns a set of weekdays
 * into one WeekdaySlot per day, all sharing the same time range. createController starts with no
 * initial slots.
 */
package de.ixnora.android.ui.screen.controller

import android.os.Bundle
import de.ixnora.android.domain.model.ScheduleTime
import de.ixnora.android.domain.model.Weekday
import de.ixnora.android.domain.model.ScheduleSlot
import schedule.WeekdaySlot
import action.ScheduleAction
import mvp.DrawerlessScreen

/**
 * Adds only the DrawerlessScreen marker to AddEditScheduleController; everything else is
 * inherited.
 */
class AddEditScheduleDrawerlessController(args: Bundle): AddEditScheduleController(args), DrawerlessScreen {
    companion object {
        /**
         * The drawerless counterpart of newInstance. It takes the slots already expanded and
         * allows savedSlots to be null.
         */
        private fun buildController(
            scheduleName: String?,
            uuid: String?,
            slots: ArrayList<WeekdaySlot>,
            savedSlots: List<ScheduleSlot>?,
            action: ScheduleAction?
        ): AddEditScheduleDrawerlessController {
            return AddEditScheduleDrawerlessController(
                Bundle().apply {
                    putParcelable(
                        "data_key",
                        AddEditScheduleData(
                            scheduleUuid = uuid,
                            scheduleName = scheduleName,
                            initialSlots = slots,
                            savedSlots = savedSlots,
                            action = action
                        )
                    )
                }
            )
        }

        /**
         * For example, two weekdays with 09:00 to 17:00 yield two WeekdaySlots with those same
         * times. Their order follows the HashSet's iteration order, not weekday order. Only the
         * non-drawerless branch copies savedSlots into an ArrayList; the drawerless branch passes
         * the list through unchanged.
         */
        fun createForWeekdays(
            drawerLess: Boolean,
            weekdays: HashSet<Weekday>,
            fromTime: ScheduleTime,
            toTime: ScheduleTime,
            scheduleName: String?,
            uuid: String?,
            savedSlots: List<ScheduleSlot>,
            action: ScheduleAction?
        ): AddEditScheduleController {
            return if (drawerLess) {
                buildController(
                    scheduleName,
                    uuid,
                    ArrayList(
                        weekdays.map { weekday ->
                            WeekdaySlot(weekday, fromTime, toTime)
                        }
                    ),
                    savedSlots,
                    action
                )
            } else {
                AddEditScheduleController.newInstance(
                    scheduleName,
                    uuid,
                    ArrayList(
                        weekdays.map { weekday ->
                            WeekdaySlot(weekday, fromTime, toTime)
                        }
                    ),
                    ArrayList(savedSlots),
                    action
                )
            }
        }

        /**
         * Same as buildController but with an empty initialSlots list, for schedules that start
         * without preset slots.
         */
        private fun createWithoutSlots(
            scheduleName: String?,
            uuid: String?,
            savedSlots: List<ScheduleSlot>?,
            action: ScheduleAction?
        ): AddEditScheduleDrawerlessController {
            return AddEditScheduleDrawerlessController(
                Bundle().apply {
                    putParcelable(
                        "data_key",
                        AddEditScheduleData(
                            scheduleUuid = uuid,
                            scheduleName = scheduleName,
                            initialSlots = listOf(),
                            savedSlots = savedSlots,
                            action = action
                        )
                    )
                }
            )
        }

        /**
         * Only the flag and scheduleName are required. A missing uuid, savedSlots or action
         * reaches either branch as null.
         */
        fun createController(
            drawerLess: Boolean,
            scheduleName: String?,
            uuid: String? = null,
            savedSlots: List<ScheduleSlot>? = null,
            action: ScheduleAction? = null
        ): AddEditScheduleController {
            val controller = if (drawerLess) {
                createWithoutSlots(
                    scheduleName,
                    uuid,
                    savedSlots,
                    action
                )
            } else {
                AddEditScheduleController.newEmptyInstance(
                    scheduleName,
                    uuid,
                    savedSlots,
                    action
                )
            }
            return controller
        }

    }
}
