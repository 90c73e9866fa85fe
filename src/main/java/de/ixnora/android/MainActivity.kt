package de.ixnora.android

import android.os.Bundle
import base.BaseActivity
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import de.ixnora.android.databinding.RootViewBinding
import de.ixnora.android.ui.screen.home.HomeController

/** The launcher: a Conductor router on root_view, with the home shell as its root. */
class MainActivity : BaseActivity() {

    lateinit var router: Router
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RootViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        router = Conductor.attachRouter(this, binding.rootLayout, savedInstanceState)
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(HomeController()))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!router.handleBack()) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
