/*
 * Shows a confirm dialog for a special function. The data is read from the args Bundle under the
 * presenter's KEY and given to a presenter built by a Kodein factory. The function's title goes
 * into the base dialog's text view.
 */
package de.ixnora.android.ui.dialog.controller

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.ixnora.android.domain.model.ScheduleTime
import de.ixnora.android.domain.model.SpecialFunction
import kotlinx.parcelize.Parcelize
import dialog.SimpleDialogController
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.factory
import views.show

/**
 * Asks whether to apply a special function to a lock ("special_function_key"): the message names
 * the function; confirmed, the data goes back in the result for the caller to apply.
 */
open class ApplySpecialFunctionDialogController(args: Bundle) :
    SimpleDialogController<ApplySpecialFunctionDialogPresenter>(args) {

    /**
     * Read from args on every access; it throws when the arguments hold no data under KEY.
     */
    private val data: ApplySpecialFunctionData
        get() = args.getParcelable(ApplySpecialFunctionDialogPresenter.KEY)!!

    /**
     * The factory takes the data as its argument, so each dialog gets a presenter bound to its own
     * function.
     */
    override fun createPresenter(kodein: Kodein): ApplySpecialFunctionDialogPresenter =
        kodein.direct.factory<ApplySpecialFunctionData, ApplySpecialFunctionDialogPresenter>()(data)

    /**
     * super runs first so the base layout and its binding exist before the text view is filled and
     * made visible.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View? {
        val view = super.onCreateView(inflater, container)
        bindingHolder().get().textView.apply {
            setText(data.specialFunction.title)
            show()
        }
        return view
    }

    companion object {
        /** A special function to apply, with the lock and settings it is applied with. */
        @Parcelize
        data class ApplySpecialFunctionData(
            val specialFunction: SpecialFunction,
            val deviceId: String?,
            val deviceType: String?,
            val scheduleTime: ScheduleTime?,
            val isRemoteSiteSwitch: Boolean?,
            val isResyncedRequested: Boolean,
        ) : Parcelable
    }
}
