/*
 * Lays out MainActivity, draws its decor view into an ARGB bitmap the size of the screen and
 * writes it as a full-quality PNG, then prints the visible non-blank texts. NATIVE graphics mode
 * makes Robolectric draw real pixels into the canvas.
 */
package com.gallabex.kangxi

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command, not part of the test run (its name matches no test pattern): starts
 * MainActivity in Robolectric, saves the screen to target/start.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = launch()
        idle()
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory, and outputStream throws if the target
        // folder does not exist.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.texts(screen).filter { it.isNotBlank() }.forEach(::println)
        println("Screen saved to target/start.png")
    }
}
