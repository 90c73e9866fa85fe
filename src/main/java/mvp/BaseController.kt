/*
 * Builds the presenter lazily from the Application's Kodein container and ties it to the
 * controller's lifecycle. The view is attached to the presenter after the controller attaches and
 * detached before the controller detaches. The presenter is told when the controller is destroyed.
 */
package mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

/**
 * A Conductor screen with a presenter from the application's Kodein container: the presenter is
 * made once and lives as long as the controller; it is attached to [getMvpView] while the view is
 * attached.
 */
abstract class BaseController<V : BaseView, P : BasePresenter<V>>(args: Bundle?) : Controller(args) {

    /**
     * The first access needs the controller's application context, whose Application must
     * implement KodeinAware. The presenter gets this controller so that navigateBack can use its
     * router.
     */
    protected val presenter: P by lazy {
        createPresenter((applicationContext as KodeinAware).kodein).also { it.controller = this }
    }

    abstract fun createPresenter(kodein: Kodein): P

    abstract fun getMvpView(): V

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
        createContentView(inflater, container)

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenter.onAttach(getMvpView())
    }

    override fun onDetach(view: View) {
        presenter.onDetach()
        super.onDetach(view)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
