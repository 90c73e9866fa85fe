/*
 * The mode is mutable and starts as STANDARD; code is the byte that stands for it.
 */
package interactor

/** The mode the app runs the locking plan in; it goes into the grant schedules. */
class AppModeInteractor(var appMode: AppMode = AppMode.STANDARD) {
    enum class AppMode(val code: Byte) { STANDARD(0), BIG_FACILITY(1) }
}
