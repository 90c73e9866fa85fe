/*
 * Keeps one DeviceWrapper for the device editor and never edits it in place: each form callback
 * goes through update, which swaps in a copy with one field changed. The view gets the device from
 * setDevice, on attach, and after the special function or the defaults change. The reader
 * validators read the same field, so they always judge the latest readers.
 */
package de.ixnora.android.ui.screen.person.addedit

import android.text.InputFilter
import contract.DeviceEditorView
import de.ixnora.android.R
import de.ixnora.android.domain.model.DefaultDeviceConfigurationDomain
import de.ixnora.android.domain.model.Person
import de.ixnora.android.domain.model.SpecialFunction
import de.ixnora.android.service.model.AccessTime
import de.ixnora.android.ui.dialog.controller.ApplySpecialFunctionDialogController.Companion.ApplySpecialFunctionData
import mvp.BasePresenter
import validation.Validator
import wrapper.DeviceWrapper

/**
 * The device editor's state: the device being edited, changed by the form's inputs; a new view is
 * shown it again. Passive readers are [PASSIVE_READER_LENGTH] hex digits, each used once.
 */
class DeviceEditorPresenter : BasePresenter<DeviceEditorView>() {

    /**
     * Null until setDevice; while it is null, changes are dropped, onDone shows an error and
     * currentDevice throws.
     */
    private var device: DeviceWrapper? = null

    /** The device to edit (for [person], when one is given) is shown. */
    fun setDevice(device: DeviceWrapper, @Suppress("UNUSED_PARAMETER") person: Person?) {
        this.device = device
        view?.showDevice(device)
    }

    override fun onAttach(view: DeviceEditorView) {
        super.onAttach(view)
        device?.let(view::showDevice)
    }

    fun currentDevice(): DeviceWrapper = checkNotNull(device) { "No device to edit" }

    fun onDone(done: (DeviceWrapper) -> Unit) {
        // done runs only when there is a device, and the error appears only when none was set,
        // because let on a device returns Unit, not null.
        device?.let(done) ?: view?.showError()
    }

    fun onDeviceNameChanged(name: String) = update { it.copy(name = name) }

    fun onPassiveReaderChanged(reader: String) = update { it.copy(passiveReader = reader) }

    fun onPassiveReader2Changed(reader: String) = update { it.copy(passiveReader2 = reader) }

    fun onPassiveReader3Changed(reader: String) = update { it.copy(passiveReader3 = reader) }

    fun onBuzzerChanged(enabled: Boolean) = update { it.copy(isBuzzerEnabled = enabled) }

    fun onEcoModeChanged(enabled: Boolean) = update { it.copy(isEcoModeEnabled = enabled) }

    fun onAccessTimeSelected(accessTime: AccessTime) = update { it.copy(accessTime = accessTime) }

    /** The next special function, in turn, is offered to the lock; it changes once [onSpecialFunctionApplied]. */
    fun onSpecialTranspondersClicked() {
        val device = device ?: return
        // Steps by ordinal and wraps: with three values and the last one current, (2 + 1) % 3 = 0
        // picks the first. The device keeps its own value until the dialog reports back.
        val next = SpecialFunction.values().let { all -> all[(device.specialFunction.ordinal + 1) % all.size] }
        view?.confirmSpecialFunction(ApplySpecialFunctionData(next, device.id, device.deviceTypeName, null, null, false))
    }

    fun onSpecialFunctionApplied(data: ApplySpecialFunctionData) {
        update { it.copy(specialFunction = data.specialFunction) }
        device?.let { view?.showDevice(it) }
    }

    /** Access time, special function and buzzer go back to [DEFAULT_CONFIGURATION]. */
    fun onSetDefaultConfigClicked() {
        update {
            it.copy(
                accessTime = DEFAULT_CONFIGURATION.accessTime,
                specialFunction = DEFAULT_CONFIGURATION.specialFunction,
                isBuzzerEnabled = DEFAULT_CONFIGURATION.buzzerEnabled,
            )
        }
        device?.let { view?.showDevice(it) }
    }

    fun deviceNameValidator() = Validator(R.string.device_name_error) { it.isNotBlank() }

    /**
     * Empty passes; otherwise the whole text must be exactly eight characters of 0-9 and A-F, so
     * "00A1B2C3" passes while "00a1b2c3" or a seven-digit value fails.
     */
    fun passiveReaderFormatValidator() = Validator(R.string.passive_reader_format_error) { it.isEmpty() || PASSIVE_READER.matches(it) }

    fun passiveReaderUniqueValidator() = Validator(R.string.passive_reader_unique_error) { reader ->
        val readers = device?.run { listOf(passiveReader, passiveReader2, passiveReader3) }.orEmpty()
        // Counts the value among the device's three readers, its own field included, so it fails
        // once two fields hold it; with no device every value passes.
        reader.isEmpty() || readers.count { it == reader } < 2
    }

    private fun update(change: (DeviceWrapper) -> DeviceWrapper) {
        device = device?.let(change)
    }

    companion object {
        const val PASSIVE_READER_LENGTH = 8
        private val PASSIVE_READER = Regex("[0-9A-F]{$PASSIVE_READER_LENGTH}")

        /** A lock's factory settings. */
        val DEFAULT_CONFIGURATION = DefaultDeviceConfigurationDomain(AccessTime.SECONDS_5, SpecialFunction.NONE, null, null, true)

        /**
         * Typed letters are upcased and input stops at eight characters, so lowercase never
         * reaches the format validator, though other non-hex characters still can.
         */
        fun passiveReaderFilters(): Array<InputFilter> =
            arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(PASSIVE_READER_LENGTH))
    }
}
