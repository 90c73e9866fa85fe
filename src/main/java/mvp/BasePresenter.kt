/*
 * Holds a view only between onAttach and onDetach, so code must expect null outside that window.
 */
package mvp

import com.bluelinelabs.conductor.Controller

/**
 * The logic of one screen, dialog or form: it outlives the views it is attached to, so a new view
 * is attached again and shown the presenter's state.
 */
abstract class BasePresenter<V : BaseView> {

    protected var view: V? = null
        private set

    /** The controller that made this presenter; navigation goes through its router. */
    internal var controller: Controller? = null

    open fun onAttach(view: V) {
        this.view = view
    }

    open fun onDetach() {
        view = null
    }

    open fun onDestroy() = Unit

    /** Leaves the screen: its controller is popped off the router. */
    fun navigateBack() {
        // Does nothing without a controller, as for presenters of MvpLayout, or while the
        // controller is already being destroyed.
        controller?.let { if (!it.isBeingDestroyed) it.router.popController(it) }
    }
}
