/*
 * Base for modal dialogs: create packs the texts into the argument Bundle, onCreateView resolves
 * them into the shared dialog layout, and every button, back press or root tap goes to the
 * presenter. The presenter answers through this controller as its DialogNavigator, storing a
 * result with setResult and closing with dismiss, which hands that result to the target before
 * popping.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler
import de.ixnora.android.databinding.DialogViewBinding
import de.ixnora.android.ui.binding.BindingHolder
import de.ixnora.android.ui.binding.viewBinding
import mvp.BaseController
import views.onClick
import views.setVisible
import resources.StringResolver

/**
 * A dialog on a Conductor router: pushed over the screen below (which stays), it shows the title,
 * message and button texts of its arguments (a missing one is hidden): the first button text, the
 * confirm, on the binding's second button (the one a destructive dialog colours), the second button
 * text on its first. Its last result goes to the target controller when it closes.
 */
abstract class BaseDialogController<V : DialogView, P : DialogPresenter<V>>(args: Bundle) :
    BaseController<V, P>(args), DialogNavigator {

    private val bindingHolder by viewBinding(DialogViewBinding::class.java)

    /**
     * Null until the presenter sets one; while it is null, the target hears nothing on dismiss.
     */
    var result: Bundle? = null
        private set

    init {
        // Both handlers swap without animation, and false keeps the screen below in place while
        // the dialog is on top.
        overridePushHandler(SimpleSwapChangeHandler(false))
        overridePopHandler(SimpleSwapChangeHandler(false))
    }

    fun bindingHolder(): BindingHolder<DialogViewBinding> = bindingHolder

    /**
     * Subclasses must themselves be V, as SimpleDialogController is; the cast is unchecked, so a
     * mismatch shows only where the view is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getMvpView(): V = this as V

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): View =
        checkNotNull(onCreateView(inflater, container))

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View? {
        val binding = bindingHolder.inflate(inflater, container)
        binding.titleTextView.text = argText(KEY_TITLE)
        binding.textView.showText(KEY_MESSAGE)
        binding.secondButton.showText(KEY_FIRST_BUTTON)
        binding.firstButton.showText(KEY_SECOND_BUTTON)
        binding.secondButton.onClick { presenter.onPositive() }
        binding.firstButton.onClick { presenter.onCancel() }
        binding.root.onClick { presenter.onDismiss() }
        return binding.root
    }

    override fun handleBack(): Boolean {
        presenter.onDismiss()
        // Returning true stops the router from popping on its own; the presenter decides whether
        // the dialog closes.
        return true
    }

    override fun dismiss() {
        if (isBeingDestroyed || isDestroyed) return
        // Sent before the pop; a target that is missing or is not a DialogResultListener gets
        // nothing.
        result?.let { (targetController as? DialogResultListener)?.onDialogResult(it) }
        router.popController(this)
    }

    override fun setResult(result: Bundle) {
        this.result = result
    }

    private fun argText(key: String): String? =
        args.getParcelable<StringResolver>(key)?.resolve(resources!!)

    private fun TextView.showText(key: String) {
        text = argText(key)
        setVisible(argText(key) != null)
    }

    companion object {
        private const val KEY_TITLE = "dialog_title"
        private const val KEY_MESSAGE = "dialog_message"
        private const val KEY_FIRST_BUTTON = "dialog_first_button"
        private const val KEY_SECOND_BUTTON = "dialog_second_button"

        /** Puts the texts into a new Bundle; [factory] may add its own keys and builds the dialog from it. */
        fun <C : Controller> create(
            title: StringResolver,
            message: StringResolver? = null,
            firstButtonText: StringResolver? = null,
            secondButtonText: StringResolver? = null,
            factory: (Bundle) -> C,
        ): C = factory(
            Bundle().apply {
                putParcelable(KEY_TITLE, title)
                putParcelable(KEY_MESSAGE, message)
                putParcelable(KEY_FIRST_BUTTON, firstButtonText)
                putParcelable(KEY_SECOND_BUTTON, secondButtonText)
            },
        )
    }
}
