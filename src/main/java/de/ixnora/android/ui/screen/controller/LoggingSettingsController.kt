/*
 * Provides the logging settings screen, with two switches for debug and traffic logging and a
 * presenter resolved from Kodein. createContentView inflates the binding and wires the toolbar's
 * back navigation. The presenter then pushes the stored values through showDebugLogging and
 * showTrafficLogging. Each of these sets its switch before attaching a change listener, and that
 * listener sends later toggles back to the presenter.
 */
package de.ixnora.android.ui.screen.controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import de.ixnora.android.databinding.LoggingSettingsViewBinding
import de.ixnora.android.ui.binding.viewBinding
import mvp.BaseController
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class LoggingSettingsController : BaseController<LoggingSettingsView, LoggingSettingsPresenter>(null),
    LoggingSettingsView {
    private val bindingHolder by viewBinding(LoggingSettingsViewBinding::class.java)
    private fun onNavigationClick(@Suppress("UNUSED_PARAMETER") v: View) {
        presenter.navigateBack()
    }

    private fun onTrafficLoggingToggled(@Suppress("UNUSED_PARAMETER") button: CompoundButton, toggled: Boolean) {
        presenter.setTrafficLogging(toggled)
    }

    private fun onDebugLoggingToggled(@Suppress("UNUSED_PARAMETER") button: CompoundButton, toggled: Boolean) {
        presenter.setDebugLogging(toggled)
    }

    override fun createPresenter(kodein: Kodein): LoggingSettingsPresenter {
        return kodein.direct.instance<LoggingSettingsPresenter>()
    }

    override fun getMvpView(): LoggingSettingsView {
        return this
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): CoordinatorLayout {
        val binding = bindingHolder.inflate(inflater, container)
        val view = binding.root
        // The navigation icon asks the presenter to navigate back.
        binding.toolbar.setNavigationOnClickListener { v -> onNavigationClick(v) }
        return view
    }

    override fun showTrafficLogging(enabled: Boolean) {
        // secondSwitch holds the traffic logging flag. Setting isChecked before attaching the
        // listener keeps the first displayed value from being written back through the presenter.
        bindingHolder.requireBinding().secondSwitch.apply {
            isChecked = enabled
            setOnCheckedChangeListener { button, checked -> onTrafficLoggingToggled(button, checked) }
        }
    }

    override fun showDebugLogging(enabled: Boolean) {
        // firstSwitch holds the debug logging flag and follows the same order: value first, then
        // listener.
        bindingHolder.requireBinding().firstSwitch.apply {
            isChecked = enabled
            setOnCheckedChangeListener { button, checked -> onDebugLoggingToggled(button, checked) }
        }
    }

}
