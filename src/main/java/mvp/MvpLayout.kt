/*
 * Ties a presenter to the view's window. It is attached with mvpView when the view enters a window
 * and detached before the view leaves it, so a view that is attached again later gets the same
 * presenter.
 */
package mvp

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

/**
 * A custom view with a presenter of its own, made on first use from the application's Kodein
 * container (so it exists once the subclass's constructor needs it); it is attached to [mvpView]
 * while the view is in a window.
 */
abstract class MvpLayout<V : BaseView, P : BasePresenter<V>>(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    /**
     * Needs an Application that implements KodeinAware.
     */
    protected val presenter: P by lazy { createPresenter((context.applicationContext as KodeinAware).kodein) }

    abstract fun createPresenter(kodein: Kodein): P

    abstract val mvpView: V

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onAttach(mvpView)
    }

    override fun onDetachedFromWindow() {
        presenter.onDetach()
        super.onDetachedFromWindow()
    }
}
