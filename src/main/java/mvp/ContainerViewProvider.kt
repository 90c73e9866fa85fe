/*
 * Lets content be placed into a controller's view and lets the controller itself be reached.
 */
package mvp

import android.view.View
import com.bluelinelabs.conductor.Controller

/** A controller that offers a view to put content into; null while it has no view. */
interface ContainerViewProvider {
    val container: View?

    fun getController(): Controller
}
