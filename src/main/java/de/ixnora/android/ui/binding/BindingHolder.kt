/*
 * Gets a ViewBinding through reflection, for a ViewGroup host or a Conductor controller host, and
 * caches it in current. viewBinding creates one holder per property lazily, with the owning object
 * as host. The host kind is fixed at construction. Only a ViewGroup host can inflate itself in
 * get, and only a Controller host is cleared when its view is destroyed.
 */
package de.ixnora.android.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bluelinelabs.conductor.Controller
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The view binding of one host, made through the binding class's static inflate and bind.
 *
 * A custom view host inflates the layout into itself on first use (a merge layout through
 * inflate(inflater, parent), any other through inflate(inflater, parent, true)); after [clear] or
 * [release] the next use binds the views that are already there again instead of inflating a
 * second copy. A controller host inflates through [inflate] in its content view factory (not
 * attached: Conductor adds the view), and the binding is cleared once that view is destroyed.
 */
class BindingHolder<B : ViewBinding>(private val bindingClass: Class<B>, host: Any?) {

    /**
     * Null for a controller host, which makes get fall back to requireBinding.
     */
    private val hostView = host as? ViewGroup

    private var current: B? = null

    /** The views that this holder inflated into the host view: the host itself for a merge layout. */
    private var inflatedRoot: View? = null

    /**
     * Clearing after the view is destroyed drops the old views; the next inflate stores a new
     * binding.
     */
    init {
        (host as? Controller)?.addLifecycleListener(object : Controller.LifecycleListener() {
            override fun postDestroyView(controller: Controller) = clear()
        })
    }

    val binding: B
        get() = get()

    fun binding(): B = get()

    /**
     * Order: the cached binding first, else inflate into or rebind the host view, else throw for a
     * controller that has not inflated yet.
     */
    fun get(): B = current ?: hostView?.let { bindHost(it) } ?: requireBinding()

    fun requireBinding(): B = current ?: throw IllegalStateException("${bindingClass.simpleName} is not inflated")

    fun inflate(inflater: LayoutInflater, container: ViewGroup?): B =
        invoke("inflate", INFLATE_ATTACH, inflater, container, false).also { current = it }

    fun clear() {
        current = null
    }

    fun release() = clear()

    private fun bindHost(host: ViewGroup): B {
        val root = inflatedRoot
        val inflater = LayoutInflater.from(host.context)
        val bound = when {
            root != null -> invoke("bind", arrayOf<Class<*>>(View::class.java), root)
            // Binding classes of merge layouts have no three-argument inflate, which is how the
            // merge case is recognized. Their two-argument inflate attaches the children straight
            // to host.
            bindingClass.methods.none { it.name == "inflate" && it.parameterCount == 3 } ->
                invoke("inflate", INFLATE_MERGE, inflater, host)
            else -> invoke("inflate", INFLATE_ATTACH, inflater, host, true)
        }
        // Remembered so a get after clear binds these same views instead of adding a second copy
        // to the host.
        inflatedRoot = bound.root
        current = bound
        return bound
    }

    /**
     * The methods are static, so the receiver is null. getMethod throws NoSuchMethodException when
     * the class has no matching signature.
     */
    private fun invoke(name: String, types: Array<Class<*>>, vararg args: Any?): B =
        bindingClass.cast(bindingClass.getMethod(name, *types).invoke(null, *args))!!

    private companion object {
        val INFLATE_MERGE = arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java)
        val INFLATE_ATTACH = arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType!!)
    }
}

/** The binding of [bindingClass] for the custom view or controller that holds the property. */
fun <B : ViewBinding> viewBinding(bindingClass: Class<B>): ReadOnlyProperty<Any, BindingHolder<B>> =
    object : ReadOnlyProperty<Any, BindingHolder<B>> {
        // One holder per delegate instance, that is per property of each owning object; thisRef
        // becomes the host on the first read.
        private var holder: BindingHolder<B>? = null

        override fun getValue(thisRef: Any, property: KProperty<*>): BindingHolder<B> =
            holder ?: BindingHolder(bindingClass, thisRef).also { holder = it }
    }
