/*
 * Registers lifecycle callbacks once, at construction, and keeps a running count of started
 * activities that isAppInForeground reads.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicInteger

/**
 * Tells whether one of the app's activities is started: it counts the activities the Application
 * reports started and not yet stopped, so the answer holds as soon as the last one stops.
 */
class LifecycleTracker(application: Application) {
    private val startedActivities = AtomicInteger()

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivities.incrementAndGet()
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivities.decrementAndGet()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    /**
     * Moving from activity A to B keeps this true: B's start raises the count to 2 before A's stop
     * lowers it to 1. The count only reaches 0 when no activity is started.
     */
    fun isAppInForeground(): Boolean = startedActivities.get() > 0
}
