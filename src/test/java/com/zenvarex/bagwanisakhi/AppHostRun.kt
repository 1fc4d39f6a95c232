/*
 * Brings the app up as its host would and records what the first screen shows. The stub service is
 * started before anything else and is stopped in finally, even when launch or drawing throws. The
 * launcher is resolved through the package manager rather than named, built through its full
 * lifecycle, and the main looper is drained. The view tree is then walked for visible text, and
 * the decor view is drawn into a bitmap saved as PNG.
 */
package com.zenvarex.bagwanisakhi

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvarex.bagwanisakhi.ui.login.LoginActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import servicestub.ServiceStub

/**
 * Not a test: the README's start command. Starts the service stand-in, then the app as its host does
 * (HiltApplication from the manifest, then the manifest's launcher activity), prints the texts on the
 * screen and saves a picture of it as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHostRun {
    @Test
    fun run() {
        // Started before the activity, so it is already running for every request made during
        // setup.
        val service = ServiceStub.start(ServiceStub.DEFAULT_DATA, 80)
        try {
            val app = RuntimeEnvironment.getApplication()
            // Fails the run here if the manifest declares no launcher activity.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<LoginActivity>
            Robolectric.buildActivity(launcher, launch).setup().use { controller ->
                shadowOf(Looper.getMainLooper()).idle()
                val root = controller.get().window.decorView
                println("${app.javaClass.simpleName} started ${launcher.simpleName}:")
                printTexts(root)
                // createBitmap throws when the width or height is 0, so this relies on setup()
                // having laid out the window.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                // The path is relative to the working directory, and opening fails if the target
                // directory does not exist.
                File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("saved target/screen.png")
            }
        } finally {
            service.stop()
        }
    }

    private fun printTexts(view: View) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && (view.text.isNotEmpty() || view.hint != null)) {
            // An empty field prints its hint in brackets. For example, an empty field with hint
            // "Password" prints "[Password]".
            println("  ${view.javaClass.simpleName}: ${view.text.ifEmpty { "[${view.hint}]" }}")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
