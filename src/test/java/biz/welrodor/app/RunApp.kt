package biz.welrodor.app

import android.graphics.Bitmap
import android.graphics.Canvas
import biz.welrodor.app.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The README's start command (not part of the test run): starts the fax server stand-in, then
 * TheApplication and MainActivity as Android does, and writes what the screen shows to
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {

    @Test
    fun run() {
        startServer()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the queued main-looper work so the screen's content is in place before drawing.
        ShadowLooper.idleMainLooper()
        val view = activity.window.decorView
        // The decor view has a size only because setup() laid it out. NATIVE graphics mode makes
        // draw produce real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The relative path resolves against the working directory, where target must already
        // exist.
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
