/*
 * Starts the real App with MainActivity for screen tests and makes the I/O schedulers of both
 * RxJava 2 and RxJava 3 run work on the calling thread, so a screen's effects are complete once
 * the main looper is idle. The activity is created lazily on first use, and top, view and the
 * navigation helpers all go through its router. close must run after each test to remove the
 * scheduler hooks set at construction.
 */
package de.ixnora.android.ui

import android.os.Looper
import android.view.View
import androidx.work.testing.WorkManagerTestInitHelper
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.google.android.material.navigation.NavigationView
import de.ixnora.android.App
import de.ixnora.android.MainActivity
import de.ixnora.android.R
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The program as it starts (MainActivity with the home shell), for the screen tests. */
class StartedApp {
    val app = RuntimeEnvironment.getApplication() as App

    init {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // Both RxJava versions are hooked because the app's code is served by both; trampoline
        // runs each task immediately on the thread that schedules it.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler { io.reactivex.schedulers.Schedulers.trampoline() }
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler { io.reactivex.rxjava3.schedulers.Schedulers.trampoline() }
    }

    /** Puts the I/O schedulers back (call it after each test). */
    fun close() {
        io.reactivex.plugins.RxJavaPlugins.reset()
        io.reactivex.rxjava3.plugins.RxJavaPlugins.reset()
    }

    inline fun <reified T : Any> instance(): T = app.kodein.direct.instance()

    /**
     * Lazy, so a test can store session data or log lines before the activity starts; the first
     * access builds and sets it up and drains the looper.
     */
    val activity: MainActivity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() } }

    /**
     * The controller on top of the backstack, such as the dialog just opened.
     */
    val top: Controller get() = activity.router.backstack.last().controller

    /** Picks the home drawer's menu entry, as a tap on it does. */
    fun openFromDrawer(itemId: Int) {
        activity.requireViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(itemId, 0)
        idle()
    }

    /** Opens a dialog on the running activity's router, with its arguments. */
    fun push(controller: Controller) {
        activity.router.pushController(RouterTransaction.with(controller))
        idle()
    }

    /**
     * Both non-null asserts throw if the top controller has no view or its view lacks the id.
     */
    fun <V : View> view(id: Int): V = top.view!!.findViewById<V>(id)!!

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
