/*
 * A plain enum of two constants, with no fields or methods.
 */
package action

/** Whether the schedule screens make a new schedule or edit a saved one. */
enum class ScheduleAction {
    CREATE,
    EDIT,
}
