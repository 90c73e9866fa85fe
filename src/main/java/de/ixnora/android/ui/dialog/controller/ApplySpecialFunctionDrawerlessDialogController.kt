/*
 * Builds the drawerless form of the apply-special-function dialog. The companion factory packs the
 * special function, device id and type, schedule time and both flags into one parcelable under
 * "special_function_key". It then hands the resulting bundle to the constructor.
 */
package de.ixnora.android.ui.dialog.controller

import android.os.Bundle
import de.ixnora.android.domain.model.ScheduleTime
import de.ixnora.android.domain.model.SpecialFunction
import de.ixnora.android.R
import mvp.DrawerlessScreen
import dialog.BaseDialogController
import resources.StringResolver

/**
 * A drawerless variant: it keeps the parent's behaviour and only adds the DrawerlessScreen
 * marker.
 */
class ApplySpecialFunctionDrawerlessDialogController(
    args: Bundle,
) : ApplySpecialFunctionDialogController(args), DrawerlessScreen {
    companion object {
        /**
         * Any of the nullable device, schedule or remote-site values may be null; they are stored
         * as given. No message text is passed to BaseDialogController.create here.
         */
        fun create(
            specialFunction: SpecialFunction,
            deviceId: String?,
            deviceType: String?,
            scheduleTime: ScheduleTime?,
            isRemoteSiteSwitch: Boolean?,
            isResyncedRequested: Boolean,
        ): ApplySpecialFunctionDrawerlessDialogController =
            BaseDialogController.create(
                title = StringResolver(R.string.applySpecialFunctionTitle),
                firstButtonText = StringResolver(R.string.applySpecialFunctionConfirm),
                secondButtonText = StringResolver(R.string.negativeButton),
            ) {
                // The key string has to match the one read back through the parent's bundle, so
                // renaming it on one side alone would lose the payload.
                it.putParcelable(
                    "special_function_key",
                    ApplySpecialFunctionDialogController.Companion.ApplySpecialFunctionData(
                        specialFunction,
                        deviceId,
                        deviceType,
                        scheduleTime,
                        isRemoteSiteSwitch,
                        isResyncedRequested,
                    ),
                )
                // The bundle prepared by BaseDialogController.create becomes the controller's
                // args.
                ApplySpecialFunctionDrawerlessDialogController(it)
            }
    }
}
