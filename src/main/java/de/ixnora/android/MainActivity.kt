/*
 * Each started period of the activity runs the session once: onStart starts it through two
 * injected singletons, and onStop shuts it down. Navigation belongs to the Conductor router, which
 * restores its controller stack from the saved state and sees back presses before the activity
 * does.
 */
package de.ixnora.android

import android.os.Bundle
import base.BaseActivity
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import de.ixnora.android.databinding.RootViewBinding
import de.ixnora.android.domain.SessionInteractor
import de.ixnora.android.domain.SessionLifecycleManager
import de.ixnora.android.ui.screen.home.HomeController
import org.kodein.di.generic.instance

/**
 * The launcher: a Conductor router on root_view, with the home shell as its root. While it is
 * started the session runs: onStart starts the session's services and the stored session, onStop
 * hands the teardown to the session's stop worker.
 */
class MainActivity : BaseActivity() {

    private val sessionLifecycleManager: SessionLifecycleManager by instance()
    private val sessionInteractor: SessionInteractor by instance()

    lateinit var router: Router
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RootViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // savedInstanceState lets Conductor rebuild the earlier controller stack after recreation.
        router = Conductor.attachRouter(this, binding.rootLayout, savedInstanceState)
        // Only an empty router gets the home shell, so a stack restored after recreation is kept.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(HomeController()))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the background and recreation, not only at
        // first launch.
        sessionLifecycleManager.startSession()
        sessionLifecycleManager.observeSession()
        sessionInteractor.startSession()
    }

    override fun onStop() {
        // Runs on every stop, configuration changes included, so a recreated activity shuts the
        // session down and starts it again.
        sessionLifecycleManager.shutdown()
        super.onStop()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // handleBack is false when the router has nothing left to handle, and only then does the
        // default back action run.
        if (!router.handleBack()) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
