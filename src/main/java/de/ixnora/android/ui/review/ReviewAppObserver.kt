/*
 * Counts app launches in the preferences store by observing the process lifecycle, whose onCreate
 * fires once per process. Nothing is counted until registerLifecycleObserver adds the observer.
 */
package de.ixnora.android.ui.review

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import preferences.ApplicationPreferencesStore

class ReviewAppObserver(private val applicationPreferencesStore: ApplicationPreferencesStore) {

    private val observer by lazy {
        object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                // Launches are counted only until the count passes 10
                if (applicationPreferencesStore.appLaunchCount > 10) {
                    return
                }
                // A stored count of 10 becomes 11 here. From 11 on, the check above returns early,
                // so the stored value stays at 11.
                applicationPreferencesStore.appLaunchCount = applicationPreferencesStore.appLaunchCount + 1
            }
        }
    }

    fun registerLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

}
