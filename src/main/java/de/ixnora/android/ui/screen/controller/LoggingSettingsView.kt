/*
 * View contract through which the presenter sets both logging switches.
 */
package de.ixnora.android.ui.screen.controller

import mvp.BaseView

interface LoggingSettingsView : BaseView {
    fun showTrafficLogging(enabled: Boolean)
    fun showDebugLogging(enabled: Boolean)
}
