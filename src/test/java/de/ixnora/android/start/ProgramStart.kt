package de.ixnora.android.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import de.ixnora.android.MainActivity
import de.ixnora.android.R
import de.ixnora.android.service.tapkey.ServiceUrls
import de.ixnora.android.stubs.AppBackendStandInServer
import de.ixnora.android.stubs.TapkeyStandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The program's start under Robolectric, its host here (README, "Start"): launches the launcher
 * activity to resumed, prints the visible view tree and writes target/screenshots/start.png; then
 * opens the home drawer and does the same (start-drawer.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    @Test
    fun start() {
        // Android starts the manifest's providers with the process; Robolectric only on first use
        RuntimeEnvironment.getApplication().contentResolver
            .acquireContentProviderClient("de.ixnora.android.androidx-startup")?.close()
        // The stand-ins for the Tapkey API and the app's backend (stubs/), on the loopback.
        val tapkey = TapkeyStandInServer().start().also { ServiceUrls.tapkey = it.url }
        val backend = AppBackendStandInServer().start().also { ServiceUrls.backend = it.url }
        // The finally block stops both servers even when the launch throws.
        try {
            launch()
        } finally {
            tapkey.stop()
            backend.stop()
        }
    }

    private fun launch() {
        // use closes the controller when the block ends, also after a failure.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            ShadowLooper.idleMainLooper()
            val root = controller.get().window.decorView
            show(root, "start")
            // then the home drawer, as a swipe from the edge opens it: the screens it opens
            (root.findViewById<View>(R.id.navigationView)!!.parent as DrawerLayout).openDrawer(GravityCompat.START, false)
            ShadowLooper.idleMainLooper()
            show(root, "start-drawer")
        }
    }

    private fun show(root: View, name: String) {
        println("=== view tree of the visible screen ($name) ===")
        printTree(root, 0)
        // Sized to the laid-out decor view; createBitmap throws if the width or height is 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Relative to the working directory; missing parent directories are created first.
        val file = File("target/screenshots/$name.png").apply { parentFile?.mkdirs() }
        // The quality value has no effect for PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot: ${file.absolutePath} ===")
    }

    private fun printTree(view: View, depth: Int) {
        // Invisible and gone views are skipped along with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Views with no id, or with an id that has no resource entry, print no id; runCatching
        // covers ids set in code, for which getResourceEntryName throws.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // Only TextViews and their subclasses with non-empty text add a quoted label.
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        println("  ".repeat(depth) + view.javaClass.name + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        // Each child is printed one level deeper, indented by two spaces per level.
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), depth + 1)
    }
}
