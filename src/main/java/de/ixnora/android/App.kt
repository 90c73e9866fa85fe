/*
 * The container is built lazily from the platform bindings and the feature modules, so no instance
 * exists before the first lookup. onCreate registers the review observer on the app lifecycle. The
 * WorkManager configuration is the library default.
 */
package de.ixnora.android

import android.app.Application
import androidx.work.Configuration
import de.ixnora.android.di.appModule
import de.ixnora.android.di.backupModule
import de.ixnora.android.di.deviceModule
import de.ixnora.android.di.sessionModule
import de.ixnora.android.di.tapkeyModule
import de.ixnora.android.di.uiModule
import de.ixnora.android.ui.review.ReviewAppObserver
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.androidXModule
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The Application: holds the Kodein container that the code takes its instances from, and gives
 * WorkManager its configuration, so WorkManager starts on first use and the session can enqueue
 * its workers at once.
 */
class App : Application(), KodeinAware, Configuration.Provider {

    /**
     * Modules are imported in this order into one container; Kodein rejects a type that is bound
     * twice unless overriding is allowed.
     */
    override val kodein = Kodein.lazy {
        import(androidXModule(this@App))
        import(appModule)
        import(deviceModule)
        import(sessionModule)
        import(tapkeyModule)
        import(backupModule)
        import(uiModule)
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // This is the first retrieval, so the whole container, eager singletons included, is built
        // here at app start.
        kodein.direct.instance<ReviewAppObserver>().registerLifecycleObserver()
    }
}
