/*
 * Shows one device in an add or edit form and passes the user's changes to a
 * DeviceEditorPresenter. The init block wires each field once: typed text, switch toggles, access
 * time menu picks and special transponder taps all go to presenter callbacks, and Done on the
 * keyboard runs focusFirstInvalidField. The presenter pushes data back through showDevice, which
 * fills the basic fields, the three transponder fields and the optional production and BLE
 * sections. The binding is fetched through bindingHolder on each use and released on detach, and
 * validatingLayouts is first built when a validation runs.
 */
package de.ixnora.android.ui.screen.person.addedit

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton

import androidx.appcompat.widget.PopupMenu

import de.ixnora.android.ui.binding.viewBinding

import contract.DeviceEditorView

import de.ixnora.android.databinding.AddEditDeviceLayoutBinding
import de.ixnora.android.domain.model.Person
import de.ixnora.android.domain.model.SpecialFunction
import de.ixnora.android.service.model.AccessTime
import de.ixnora.android.ui.dialog.controller.ApplySpecialFunctionDialogController.Companion.ApplySpecialFunctionData

import io.reactivex.Observable

import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.direct

import rxview.composeEvents

import mvp.MvpLayout

import logging.subscribeAndLog

import de.ixnora.android.R

import validation.validate

import utils.ValidatingLayout
import utils.formatAuthorizedTimeout
import utils.formatBatteryLevel
import utils.formatBleEnabled
import utils.formatButtonCheck
import utils.formatButtonCount
import utils.formatControlledTime
import utils.formatCylinderCam
import utils.formatCylinderHole
import utils.formatCylinderRosette
import utils.formatFunctionCheck
import utils.formatInventoryCheck
import utils.formatProductionDate
import utils.formatRegularTime
import utils.formatRunningTime
import utils.formatSerialNumber
import utils.ignoreDisposable
import views.onClick
import textwatchers.onTextChanged
import views.show
import utils.textValue
import utils.toast
import utils.toastMessage
import views.setVisible

import validation.ValidationMode

import validator.FormValidator

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches

import wrapper.DeviceWrapper

import com.jakewharton.rxbinding3.widget.editorActions

@SuppressLint("TransponderExistsResult")
class DeviceEditorMvpLayout(context: Context, attrs: AttributeSet): MvpLayout<DeviceEditorView, DeviceEditorPresenter>(context, attrs), DeviceEditorView {
    private val bindingHolder by viewBinding(
            AddEditDeviceLayoutBinding::class.java)

    /**
     * Built on first access, which happens only in focusFirstInvalidField, and holds four entries
     * in a fixed order: the name field, then transponder fields 1 to 3. That order decides which
     * field gets focus when several are invalid.
     */
    private val validatingLayouts: Array<ValidatingLayout> by lazy {
        bindingHolder.get().let {
            // Each transponder field gets both a format validator and a uniqueness validator,
            // while the name field gets only the name validator.
            val transponderLayout = arrayOf(
                ValidatingLayout(it.passiveReaderLayout, arrayOf(presenter.passiveReaderFormatValidator(), presenter.passiveReaderUniqueValidator())),
                ValidatingLayout(it.passiveReader2Layout, arrayOf(presenter.passiveReaderFormatValidator(), presenter.passiveReaderUniqueValidator())),
                ValidatingLayout(it.passiveReader3Layout, arrayOf(presenter.passiveReaderFormatValidator(), presenter.passiveReaderUniqueValidator()))
            )
            val layouts = arrayOf(
                ValidatingLayout(it.deviceNameLayout, arrayOf(presenter.deviceNameValidator()))) + transponderLayout
            // These text handlers are attached once, when the lazy value is first computed; each
            // one receives its own layout and all three transponder layouts.
            transponderLayout.forEach { layout ->
                layout.editText.onTextChanged(DeviceNameChangeHandler(context, layout, transponderLayout))
            }
            layouts
        }
    }

    //region From MVP View....
    var type: DeviceEditorType

    override fun createPresenter(kodein: Kodein): DeviceEditorPresenter =
            kodein.direct.Instance(TT(DeviceAccessTimeProvider()), null)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bindingHolder.release()
    }


    /**
     * The layout acts as its own MVP view.
     */
    override val mvpView: DeviceEditorMvpLayout
        get() = this
    //endregion

    var doneFunction: (DeviceWrapper) -> Unit

    /** Asks to apply a special function chosen in the form; [applySpecialFunction] applies it. */
    var specialFunctionFunction: (ApplySpecialFunctionData) -> Unit = { }

    /**
     * Assigned in init before any menu items are added, and anchored on the access time field.
     */
    private lateinit var actionPopup : PopupMenu

    /**
     * Forwards the buzzer switch state to the presenter; the button argument is not used.
     */
    private fun onSwitch1Checked(button: CompoundButton, checked: Boolean) {
        presenter.onBuzzerChanged(checked)
    }

    private fun onSwitch2Checked(button: CompoundButton, checked: Boolean) {
        presenter.onEcoModeChanged(checked)
    }

    init {
        bindingHolder.get().apply {
            deviceName.onTextChanged { presenter.onDeviceNameChanged(it) }
            passiveReader.onTextChanged { presenter.onPassiveReaderChanged(it) }
            passiveReader2.onTextChanged { presenter.onPassiveReader2Changed(it) }
            passiveReader3.onTextChanged { presenter.onPassiveReader3Changed(it) }

            // Done from the name field or the third transponder field starts validation.
            // setPassiveReaders switches the name field to Next when transponders are shown, so in
            // that case Done comes from the third transponder field.
            Observable.merge(deviceName.editorActions(), passiveReader3.editorActions())
                    .filter(ImeDoneActionFilter)
                    .subscribe {
                        focusFirstInvalidField()
                    }

            actionPopup = PopupMenu(context, accessTime)
            // The popup opens from the layout or the field itself, and only on finger lift, so one
            // tap gives one popup. composeEvents(root) ties the subscription to this view.
            accessTimeLayout.touches().mergeWith(accessTime.touches()).filter(AccessTimeTouchFilter).composeEvents(root).subscribe { actionPopup.show() }
            // Adds one menu item per AccessTime value and merges their click streams;
            // AccessTimeMapper turns a click into a value whose time labels the field.
            Observable.fromIterable(AccessTime.values().asIterable())
                    .flatMap {
                        actionPopup.menu.add(
                            resources.getString(R.string.accessTimeFormat, it.time)).clicks().map(AccessTimeMapper(it))
                    }
                    .subscribe {
                        // The presenter is updated first, and then the field shows the choice in
                        // the same accessTimeFormat that bindBasicFields uses.
                        presenter.onAccessTimeSelected(it)
                        accessTime.setText(resources.getString(R.string.accessTimeFormat, it.time))
                    }

            // input filters
            passiveReader.filters = DeviceEditorPresenter.passiveReaderFilters()
            passiveReader2.filters = DeviceEditorPresenter.passiveReaderFilters()
            passiveReader3.filters = DeviceEditorPresenter.passiveReaderFilters()

            // A special transponder tap reaches the presenter only on finger lift, and the
            // subscription is tied to the root view.
            specialTranspondersLayout.touches().mergeWith(specialTransponders.touches()).filter(SpecialTranspondersTouchFilter).composeEvents(root).subscribe { presenter.onSpecialTranspondersClicked() }
            setDefaultConfig.onClick {
                presenter.onSetDefaultConfigClicked()
            }
            buzzerSwitch.setOnCheckedChangeListener(this@DeviceEditorMvpLayout::onSwitch1Checked)
            ecoModeSwitch.setOnCheckedChangeListener(this@DeviceEditorMvpLayout::onSwitch2Checked)
        }
        // The defaults are a no-op done callback and the ADD editor type.
        doneFunction = { }
        type = DeviceEditorType.ADD
    }

    private fun bindBasicFields(device: DeviceWrapper) {
        bindingHolder.get().apply {
            deviceName.setText(device.name)
            // Puts the cursor after the last character; for the name "Door 1" that is position 6.
            deviceName.setSelection(device.name.length)
            deviceName.onTextChanged(ClearErrorOnInput(this))
            deviceType.setText(device.deviceTypeName)
            // Builds the firmware text from its three parts; for example 2, 1 and 0 are passed as
            // separate format arguments.
            firmwareVersion.setText(resources.getString(R.string.firmwareVersionFormat, device.firmwareMajor,
                    device.firmwareMinor, device.firmwarePatch))
            accessTime.setText(resources.getString(R.string.accessTimeFormat, device.accessTime.time))
            deviceSerial.setText(device.serial)
        }
    }

    private fun setPassiveReaders(device: DeviceWrapper) {
        bindingHolder.get().apply {
            // The switch to Next happens only when transponders exist, so Done then moves on to
            // the transponder fields instead of ending input at the name.
            if (device.hasPassiveReaders) {
                deviceName.imeOptions = EditorInfo.IME_ACTION_NEXT
            }
            // All three transponder rows share one visibility flag and one editability flag, and
            // their text is set even while the rows are hidden.
            passiveReaderLayout.setVisible(device.hasPassiveReaders)
            passiveReader.setText(device.passiveReader)
            passiveReader.isEnabled = device.isPassiveReaderEditable
            passiveReader2Layout.setVisible(device.hasPassiveReaders)
            passiveReader2.setText(device.passiveReader2)
            passiveReader2.isEnabled = device.isPassiveReaderEditable
            passiveReader3Layout.setVisible(device.hasPassiveReaders)
            passiveReader3.setText(device.passiveReader3)
            passiveReader3.isEnabled = device.isPassiveReaderEditable
        }
    }

    /**
     * Hands the device and an optional person to the presenter.
     */
    fun saveDevice(device: DeviceWrapper, person: Person?) {
        presenter.setDevice(device, person)
    }

    fun focusFirstInvalidField() {
        with(bindingHolder.get()) {
            // Whitespace-only text such as "   " is replaced with an empty string before
            // validation.
            if (deviceName.textValue().isBlank()) {
                deviceName.setText("")
            }
            // onDone runs only when validate emits a result whose size equals the number of
            // validating layouts, which is four.
            FormValidator.create(context).setMode(ValidationMode.CONTINUOUS)
                .validate(validatingLayouts)
                .filter { it.size == validatingLayouts.size }
                .subscribeAndLog(onSuccess = {
                    presenter.onDone(doneFunction)
                })
                .ignoreDisposable()
        }
        // Focuses the first field in array order that shows an error, starting with the name
        // field.
        validatingLayouts.map { it.layout }.firstOrNull { it.error != null }?.requestFocus()
    }

    override fun showError() {
        toast(R.string.errorMessage)
    }

    override fun showLimitMessage(remaining: Int) {
        // Fills the remaining count into limitMessage; with remaining 3 the 3 becomes the format
        // argument.
        toastMessage(resources?.getString(R.string.limitMessage, remaining))
    }

    /**
     * Reads the presenter's current device on every access instead of caching it.
     */
    val deviceWrapper: DeviceWrapper
        get() = presenter.currentDevice()

    /**
     * Forwards the data to the host's callback; the host then answers through
     * applySpecialFunction.
     */
    override fun confirmSpecialFunction(data: ApplySpecialFunctionData) = specialFunctionFunction(data)

    fun applySpecialFunction(data: ApplySpecialFunctionData) = presenter.onSpecialFunctionApplied(data)

    /**
     * Shows the container and its sub-layouts even when additionalProductionData is null, and sets
     * the texts only when it is present. Returns the same device.
     */
    private fun bindAdditionalProdData(device: DeviceWrapper): DeviceWrapper {
        with(bindingHolder.get()) {
            additionalProdDataContainer.show()
            productVariantLayout.show()
            setTypeLayout.show()
            productTypeLayout.show()
            cylinderRosetteLayout.show()
            cylinderHoleLayout.show()

            productVariant.setText(device.productVariant)
            setType.setText(device.setType)
            productType.setText(device.productTypeName(resources))
            device.additionalProductionData?.let {
                cylinderRosette.setText(formatCylinderRosette(it.cylinderRosette))
                cylinderHole.setText(formatCylinderHole(it.cylinderHole))
                cylinderCam.setText(formatCylinderCam(it.cylinderCam))
                productionDate.setText(formatProductionDate(it.productionDate))
                functionCheck.setText(formatFunctionCheck(it.functionCheck))
                inventoryCheck.setText(formatInventoryCheck(it.inventoryCheck))
            }
        }
        return device
    }

    /**
     * Shows the loq info section and fills its texts only when loqProductionData is present;
     * returns the same device.
     */
    private fun bindLoqProdData(device: DeviceWrapper): DeviceWrapper {
        with(bindingHolder.get()) {
            loqProdDataInfo.show()
            device.loqProductionData?.let {
                loqButtonCheck.setText(formatButtonCheck(it.buttonCheck))
                loqButtonCount.setText(formatButtonCount(it.buttonCount))
                loqBatteryLevel.setText(formatBatteryLevel(it.batteryLevel))
                loqSerialNumber.setText(formatSerialNumber(it.serialNumber))
                loqRunningTime.setText(formatRunningTime(it.runningTime))
            }
        }
        return device
    }

    /**
     * Shows the BLE info container and fills its timing and enabled fields only when acmBleInfo is
     * present; returns the same device.
     */
    private fun bindAcmBleInfo(device: DeviceWrapper): DeviceWrapper {
        with(bindingHolder.get()) {
            acmBleInfoContainer.show()
            device.acmBleInfo?.let {
                acmBleEnabled.setText(formatBleEnabled(it.bleEnabled))
                acmAuthorizedTimeout.setText(formatAuthorizedTimeout(it.authorizedTimeout))
                acmRegularTime.setText(formatRegularTime(it.regularTime))
                acmControlledTime.setText(formatControlledTime(it.controlledTime))
            }
        }
        return device
    }

    /**
     * Can run again for each device update; the text fields are overwritten each time.
     */
    override fun showDevice(device: DeviceWrapper) {
        with(bindingHolder.get()) {
            bindBasicFields(device)
            // lockedCount holds the locked or unlocked label, not a number.
            val lockedCount = resources.run {
                if (device.isLocked) getString(R.string.lockedText) else getString(R.string.unlockedText)
            }
            lockState.setText(lockedCount)
            lengthLayout.setVisible(device.hasLength)
            // Shows the current and maximum length together, for example 30 and 60 as the two
            // format arguments. The text is set even when lengthLayout is hidden.
            length.setText(resources.getString(R.string.lengthFormat, device.length, device.maxLength))
            articleNumber.setText(device.articleNumber)

            specialTransponders.setText(device.specialFunction.title)
            setPassiveReaders(device)

            // The header row is shown only when spsHeaderName is not null.
            spsHeaderNameLayout.setVisible(device.spsHeaderName != null)
            spsHeaderName.setText(device.spsHeaderName)

            // The access time row is hidden while the special function is MULTI_USER_MODE.
            accessTimeLayout.setVisible(device.specialFunction != SpecialFunction.MULTI_USER_MODE)
            buzzerLayout.setVisible(device.hasBuzzer)
            buzzerSwitch.isChecked = device.isBuzzerEnabled
            device.hasEcoMode
            // the eco mode section stays hidden whatever the device reports
            ecoModeLayout.setVisible(false)
            ecoModeSwitch.isChecked = device.isEcoModeEnabled

            // Each optional section is bound only when its data exists, and nothing here hides a
            // section again, so once shown it stays visible for later calls.
            if (device.additionalProductionData != null) {
                bindAdditionalProdData(device)
            }
            if (device.loqProductionData != null) {
                bindLoqProdData(device)
            }
            if (device.acmBleInfo != null) {
                bindAcmBleInfo(device)
            }
        }
    }

    enum class DeviceEditorType {
        ADD,
        EDIT
    }
}
