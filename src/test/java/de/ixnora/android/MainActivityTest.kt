/*
 * Launches MainActivity through Robolectric and checks its start state: the router's back stack
 * holds only the home controller, and the drawer around the content frame has one navigation
 * header and is open at the start edge.
 */
package de.ixnora.android

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import de.ixnora.android.ui.screen.home.HomeController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launcherShowsTheHomeShellWithItsDrawerOpen() {
        // Has to come before setup, because the controller is closed when use ends, which stops
        // the launcher and runs the session's stop worker off the main thread.
        initializeWorkManagerOnItsOwnThread(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            assertEquals(1, activity.router.backstackSize)
            assertTrue(activity.router.backstack[0].controller is HomeController)
            // The drawer is reached as the parent of the content frame, so this holds only while
            // contentFrame is a direct child of the DrawerLayout.
            val drawer = activity.findViewById<View>(R.id.contentFrame)!!.parent as DrawerLayout
            assertEquals(1, drawer.findViewById<NavigationView>(R.id.navigationView)!!.headerCount)
            assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        }
    }
}
