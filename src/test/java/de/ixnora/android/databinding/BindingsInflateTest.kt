/*
 * Robolectric tests that check generated view-binding classes against their layouts under the app
 * theme. One test finds every class ending in Binding in this package's compiled output folder. It
 * calls each class's static inflate by reflection into a fresh FrameLayout, then checks how the
 * root is attached and the type of every View and nested binding field. The other tests compare
 * view ids across three country row bindings and check the message bind gives when a required view
 * is absent.
 */
package de.ixnora.android.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import de.ixnora.android.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    /** Every binding class of the package that is in the build. */
    private fun bindingClasses(): List<Class<*>> {
        // The folder is found from RootViewBinding's own class file, so the listing reads a
        // directory of compiled class files next to it.
        val dir = File(RootViewBinding::class.java.getResource("RootViewBinding.class")!!.toURI()).parentFile!!
        return dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("de.ixnora.android.databinding." + it.removeSuffix(".class")) }
    }

    @Test
    fun everyBindingInflatesItsOwnLayout() {
        val classes = bindingClasses()
        // A floor on the count keeps a lookup that finds few or no classes from letting the loop
        // pass with nothing checked.
        assertTrue(classes.size >= 260)
        for (cls in classes) {
            val parent = FrameLayout(context)
            val binding = try {
                // Bindings with no three-argument inflate are treated as merge layouts, which need
                // a parent and use the two-argument form; the others are attached to the parent by
                // passing true.
                val merge = cls.methods.none { it.name == "inflate" && it.parameterCount == 3 }
                if (merge) {
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, parent)
                } else {
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, inflater, parent, true)
                } as ViewBinding
            } catch (e: InvocationTargetException) {
                // Unwraps the reflection wrapper so the failure shows the layout's own exception,
                // tagged with the binding's name.
                throw AssertionError(cls.simpleName, e.targetException)
            }
            // A merge layout's root is the parent itself, while an attached layout's root has the
            // parent as its parent; either way it must be this FrameLayout.
            assertSame(cls.simpleName, parent, binding.root.takeIf { it === parent } ?: binding.root.parent)
            for (field in cls.fields.filter { View::class.java.isAssignableFrom(it.type) }) {
                val view = field.get(binding)
                // isInstance is false for null, so a view field left unset also fails here.
                assertTrue("${cls.simpleName}.${field.name}", field.type.isInstance(view))
            }
            for (field in cls.fields.filter { ViewBinding::class.java.isAssignableFrom(it.type) }) {
                // Nested bindings must be present; the cast fails on null.
                assertTrue("${cls.simpleName}.${field.name}", (field.get(binding) as ViewBinding).root is View)
            }
        }
    }

    /** The country rows with a code bind the country's name and its code as the plain country row does. */
    @Test
    fun countryRowsWithCodeBindNameAndCode() {
        val plain = CountryItemViewBinding.inflate(inflater)
        val withCode = CountryItemWithCodeViewBinding.inflate(inflater)
        val withDivider = CountryItemWithCodeAndDividerViewBinding.inflate(inflater)
        assertEquals(listOf(plain.textView.id, R.id.countrySecondaryText),
            listOf(withCode.textView.id, withCode.codeTextView.id))
        assertEquals(listOf(plain.textView.id, R.id.countrySecondaryText),
            listOf(withDivider.textView.id, withDivider.codeTextView.id))
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        try {
            // An empty FrameLayout lacks every view, so the message shows which id bind checks
            // first.
            LoggingSettingsViewBinding.bind(FrameLayout(context))
            fail()
        } catch (e: NullPointerException) {
            assertEquals("Missing required view with ID: de.ixnora.android:id/first_switch", e.message)
        }
    }
}
