/*
 * Confirms removal of a single permission. The factory stores the chosen PermissionWrapper in the
 * args under "selected_permission". createPresenter reads it back and hands it to a Kodein factory
 * that builds RemovePermissionDialogPresenter. The only visual change is the destructive colour on
 * the second button.
 */
package de.ixnora.android.ui.dialog.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import de.ixnora.android.databinding.DialogViewBinding
import de.ixnora.android.R
import permission.PermissionWrapper
import dialog.BaseDialogController
import dialog.SimpleDialogController
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.factory
import resources.StringResolver

class RemovePermissionDialogController(
    args: Bundle,
) : SimpleDialogController<RemovePermissionDialogPresenter>(args) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
    ): View? {
        // super must run first because it inflates the layout and fills bindingHolder. The cast
        // assumes that binding is a DialogViewBinding and throws otherwise.
        val view = super.onCreateView(inflater, container)
        (bindingHolder().get() as DialogViewBinding).secondButton.setTextColor(
            ContextCompat.getColor(
                container.context,
                R.color.destructiveText,
            ),
        )
        return view
    }

    override fun createPresenter(kodein: Kodein): RemovePermissionDialogPresenter {
        // The double-bang throws if the controller was built without going through create, since
        // only create puts this entry in the args.
        val selectedPermission: PermissionWrapper = args.getParcelable<PermissionWrapper>("selected_permission")!!
        // Kodein's factory binding takes the wrapper as its argument and returns a presenter bound
        // to this permission.
        return kodein.direct.factory<PermissionWrapper, RemovePermissionDialogPresenter>()(selectedPermission)
    }

    companion object {
        fun create(permissionWrapper: PermissionWrapper): RemovePermissionDialogController =
            BaseDialogController
                .create(
                title = StringResolver(R.string.removePermissionTitle),
                firstButtonText = StringResolver(R.string.removePermissionConfirm),
                secondButtonText = StringResolver(R.string.negativeButton),
            ) {
                // Same key that createPresenter reads.
                it.putParcelable(
                    "selected_permission",
                    permissionWrapper,
                )
                RemovePermissionDialogController(it)
            }
    }
}
