/*
 * Binds two app-wide singletons, each built on first request from one dependency that the
 * container resolves; App.onCreate makes the first request for the review observer.
 */
package de.ixnora.android.di

import de.ixnora.android.ui.review.ReviewAppObserver
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import preferences.ApplicationPreferencesStore

/** Settings and the app-wide helpers of the start. */
val appModule = Kodein.Module("app") {
    bind<ApplicationPreferencesStore>() with singleton { ApplicationPreferencesStore(instance()) }
    bind<ReviewAppObserver>() with singleton { ReviewAppObserver(instance()) }
}
