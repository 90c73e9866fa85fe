/*
 * Checks the logging settings screen against the LoggingSettings object the app provides. The
 * stored debugLogging flag sets the first switch, clicks on either switch are read back through
 * LoggingSettings, and the toolbar's navigation button leaves the screen.
 */
package de.ixnora.android.ui.screen

import android.widget.ImageButton
import views.childViews
import androidx.appcompat.widget.Toolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import de.ixnora.android.R
import de.ixnora.android.ui.StartedApp
import de.ixnora.android.ui.screen.controller.LoggingSettingsController
import logging.LoggingSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.ApplicationPreferencesStore

@RunWith(RobolectricTestRunner::class)
class LoggingSettingsTest {

    @Test
    fun drawerOpensTheSwitchesThatTheLockProtocolReadsAndBackLeaves() {
        val app = StartedApp()
        app.instance<ApplicationPreferencesStore>().debugLogging = true
        app.openFromDrawer(R.id.menu_logging_settings)
        assertTrue(app.top is LoggingSettingsController)
        val debug = app.view<SwitchMaterial>(R.id.first_switch)
        val traffic = app.view<SwitchMaterial>(R.id.second_switch)
        assertTrue(debug.isChecked)
        assertFalse(traffic.isChecked)

        // The clicks turn traffic logging on and debug logging, which started on, off; both are
        // then read through LoggingSettings.
        traffic.performClick()
        debug.performClick()
        val settings = app.instance<LoggingSettings>()
        assertTrue(settings.trafficLoggingEnabled())
        assertFalse(settings.loggingEnabled())

        // The navigation button is found as the toolbar's first ImageButton child.
        app.view<Toolbar>(R.id.toolbar).childViews().first { it is ImageButton }.performClick()
        app.idle()
        assertEquals(1, app.activity.router.backstackSize)
    }
}
