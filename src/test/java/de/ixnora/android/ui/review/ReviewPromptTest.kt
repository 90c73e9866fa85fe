/*
 * Runs the real App and MainActivity under Robolectric with RxJava's computation scheduler
 * replaced by a TestScheduler, so the review delay passes only when the test moves virtual time.
 * The launch count lives in ApplicationPreferencesStore; the test sets it before each launch and
 * counts the PlayCore log lines that mark a review request.
 */
package de.ixnora.android.ui.review

import android.os.Looper
import de.ixnora.android.App
import de.ixnora.android.MainActivity
import de.ixnora.android.initializeWorkManagerOnItsOwnThread
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import preferences.ApplicationPreferencesStore

/**
 * The launch counter of the App and the review prompt of the launcher, on Play's own review
 * manager: here, without the Play Store, it logs the request and fails it, which the prompt drops.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {

    private val app = RuntimeEnvironment.getApplication() as App
    private val store = app.kodein.direct.instance<ApplicationPreferencesStore>()
    /**
     * The handler is installed as the field initializes, before any activity is built, so
     * computation-scheduler timers the app starts run on this virtual clock; resetRx removes it.
     */
    private val time = TestScheduler().also { t -> RxJavaPlugins.setComputationSchedulerHandler { t } }

    init {
        initializeWorkManagerOnItsOwnThread(app)
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    private fun reviewRequests() = ShadowLog.getLogsForTag("PlayCore").count { it.msg.contains("requestInAppReview") }

    private fun launchFor(seconds: Long, destroy: Boolean = false): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Destroying the activity before time advances checks that the pending prompt is dropped
        // along with it.
        if (destroy) controller.pause().stop().destroy()
        time.advanceTimeBy(seconds, TimeUnit.SECONDS)
        // The looper is idled after the clock moves, so any work the timer posts to the main
        // thread also runs.
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    @Test
    fun theProcessStartIsCountedAndFromTheTenthLaunchTheReviewIsAsked() {
        // Android starts the manifest's providers with the process; Robolectric only on first use
        app.contentResolver.acquireContentProviderClient("de.ixnora.android.androidx-startup")?.close()
        assertEquals(1, store.appLaunchCount)

        store.appLaunchCount = 9
        launchFor(10)
        assertEquals(0, reviewRequests())

        store.appLaunchCount = 10
        // With the count at 9, no request comes even after 10 s; with 10, nothing is asked at 9 s
        // and exactly one request follows the tenth second.
        val activity = launchFor(9)
        assertEquals(0, reviewRequests())
        time.advanceTimeBy(1, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, reviewRequests())
        assertEquals(1, ShadowLog.getLogsForTag("PlayCore").count { it.msg.contains("Play Store app is either not installed") })
        // The failed request must not finish the activity.
        assertFalse(activity.isFinishing)

        // an activity destroyed within the 10 s asks nothing
        launchFor(10, destroy = true)
        assertEquals(1, reviewRequests())
    }
}
