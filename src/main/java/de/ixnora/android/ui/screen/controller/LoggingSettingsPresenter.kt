/*
 * Reads and writes the traffic and debug logging flags in ApplicationPreferencesStore. On attach,
 * it pushes both stored values to the view, and its setters write toggles straight back to the
 * store.
 */
package de.ixnora.android.ui.screen.controller

import mvp.BasePresenter
import preferences.ApplicationPreferencesStore

class LoggingSettingsPresenter(
    private val applicationPreferencesStore: ApplicationPreferencesStore
) : BasePresenter<LoggingSettingsView>() {
    fun setTrafficLogging(enabled: Boolean) {
        applicationPreferencesStore.trafficLogging = enabled
    }

    fun setDebugLogging(enabled: Boolean) {
        applicationPreferencesStore.debugLogging = enabled
    }

    override fun onAttach(view: LoggingSettingsView) {
        super.onAttach(view)
        view.showTrafficLogging(applicationPreferencesStore.trafficLogging)
        view.showDebugLogging(applicationPreferencesStore.debugLogging)
    }
}
