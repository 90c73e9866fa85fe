package de.ixnora.android.ui.review

import android.app.Activity
import android.content.Context
import android.os.Looper
import base.BaseActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import de.ixnora.android.App
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.ApplicationPreferencesStore

/** The launch counter of the App and the review prompt of every BaseActivity, with the Play fake. */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {

    /** FakeReviewManager, counting the review flows it is asked to show. */
    class CountingReviewManager(context: Context) : FakeReviewManager(context) {
        var launches = 0

        override fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void> {
            launches++
            return super.launchReviewFlow(activity, info)
        }
    }

    /** A BaseActivity whose container is the App's with the fake review manager. */
    class ReviewedActivity : BaseActivity() {
        override val kodein = Kodein.lazy {
            extend((applicationContext as App).kodein, allowOverride = true)
            bind<ReviewManager>(overrides = true) with instance(manager)
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private val store = app.kodein.direct.instance<ApplicationPreferencesStore>()
    private val fake = CountingReviewManager(app).also { manager = it }
    private val time = TestScheduler().also { t -> RxJavaPlugins.setComputationSchedulerHandler { t } }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    private fun launchFor(seconds: Long, destroy: Boolean = false) {
        val controller = Robolectric.buildActivity(ReviewedActivity::class.java).setup()
        if (destroy) controller.pause().stop().destroy()
        time.advanceTimeBy(seconds, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theProcessStartIsCountedAndFromTheTenthLaunchTheReviewIsAsked() {
        // Android starts the manifest's providers with the process; Robolectric only on first use
        app.contentResolver.acquireContentProviderClient("de.ixnora.android.androidx-startup")?.close()
        assertEquals(1, store.appLaunchCount)

        store.appLaunchCount = 9
        launchFor(10)
        assertEquals(0, fake.launches)

        store.appLaunchCount = 10
        launchFor(9)
        assertEquals(0, fake.launches)
        time.advanceTimeBy(1, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fake.launches)

        // an activity destroyed within the 10 s asks nothing
        launchFor(10, destroy = true)
        assertEquals(1, fake.launches)
    }

    private companion object {
        lateinit var manager: CountingReviewManager
    }
}
