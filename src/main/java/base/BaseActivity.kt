/*
 * Dependencies resolve through closestKodein, which uses the nearest Kodein container up the
 * activity's context chain. onCreate builds a ReviewLauncher with a dependency resolved from that
 * container and registers it. onDestroy ends the view subscriptions and only then lets the
 * superclass run its own teardown.
 */
package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import de.ixnora.android.ui.review.ReviewLauncher
import extensions.disposeViewSubscriptions
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The app's activities: Kodein-aware, and each asks for the in-app review when it is due; the
 * subscriptions of their views (extensions.autoDispose) end when one is destroyed.
 */
abstract class BaseActivity : AppCompatActivity(), KodeinAware {

    override val kodein by closestKodein()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new launcher is made on every onCreate, so a recreated activity registers again; the
        // dependency is resolved by its inferred type.
        ReviewLauncher(this, kodein.direct.instance()).registerObserver()
    }

    override fun onDestroy() {
        disposeViewSubscriptions()
        super.onDestroy()
    }
}
