/*
 * Offers the Play in-app review flow on an activity once the stored launch count has reached 10.
 * registerObserver attaches a lifecycle observer to the activity. Its onCreate subscribes one
 * delayed check of the launch count, and if that check passes, requestReviewFlow asks the
 * ReviewManager for a ReviewInfo and launches the flow with it. The subscription is kept in a
 * CompositeDisposable that onDestroy disposes, which also drops a check still waiting out its
 * delay.
 */
package de.ixnora.android.ui.review

import base.BaseActivity
import io.reactivex.rxjava3.kotlin.subscribeBy
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.kotlin.plusAssign
import preferences.ApplicationPreferencesStore
import java.util.concurrent.TimeUnit

class ReviewLauncher(
    private val activity: BaseActivity,
    private val applicationPreferencesStore: ApplicationPreferencesStore
) {

    companion object {
        private const val REVIEW_COUNT_THRESHOLD = 10
    }

    private val observer by lazy {
        object : DefaultLifecycleObserver {
            private val helper by lazy { CompositeDisposable() }
            /**
             * The custom getter calls subscribeForPrompt on every read, so each read starts a new
             * subscription. It is read once, in onCreate.
             */
            private val promptSubscription: Disposable
                get() = subscribeForPrompt()

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                helper += promptSubscription
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // The observer detaches itself and disposes the held subscription when the
                // activity is destroyed.
                activity.lifecycle.removeObserver(this)
                helper.dispose()
            }
        }
    }

    private val reviewManager: ReviewManager by lazy {
        ReviewManagerFactory.create(activity.applicationContext)
    }

    // Requests the review flow 10 seconds later if the app has been launched often enough
    private fun subscribeForPrompt(): Disposable {
        // The count is captured when onCreate subscribes, not after the delay. The filter turns
        // the Single into a Maybe that completes empty below the threshold. For example, a count
        // of 9 ends silently, while a count of 10 or 11 reaches onSuccess and requests the flow.
        return Single.just(applicationPreferencesStore.appLaunchCount)
            .delay(10, TimeUnit.SECONDS)
            .filter(ReviewCountFilter.instance)
            .subscribeBy(
                onSuccess = {
                    requestReviewFlow()
                }
            )
    }

    /**
     * Predicate that is true for counts of REVIEW_COUNT_THRESHOLD (10) or more. One shared
     * instance is used.
     */
    private class ReviewCountFilter private constructor() : Predicate<Int> {
        fun isThresholdReached(count: Int): Boolean {
            return count >= REVIEW_COUNT_THRESHOLD
        }

        override fun test(t: Int): Boolean {
            return isThresholdReached(t)
        }

        companion object {
            val instance = ReviewCountFilter()
        }

    }

    private fun requestReviewFlow() {
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener(::onReviewFlowReady)
    }

    private fun onReviewFlowReady(task: Task<ReviewInfo>) {
        // A failed request for ReviewInfo is dropped without any prompt.
        if (task.isSuccessful) {
            reviewManager.launchReviewFlow(activity, task.result)
                .addOnCompleteListener(::onReviewFlowFinished)
        }
    }

    private fun onReviewFlowFinished(@Suppress("UNUSED_PARAMETER") task: Task<Void>) {
        // Nothing to do once the review flow has finished
    }

    /**
     * Lifecycle replays earlier events to a newly added observer, so onCreate still reaches the
     * observer if this is called after the activity was created.
     */
    fun registerObserver() {
        activity.lifecycle.addObserver(observer)
    }

}
