/*
 * Launches the app the way a user would, then gives it two more seconds of looper time. It then
 * prints the visible texts and content descriptions of the screen it reaches. Finally it draws the
 * whole window into an ARGB bitmap and writes it as a PNG under target.
 */
package com.elrato.qrcodebar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.time.Duration

/**
 * Starts the app in its host (Robolectric) from the manifest's launcher activity, the way a user does,
 * prints the screen it reaches and saves a picture of it. Not part of the test run:
 * `mvn -B test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        val activity = AppFlow.launch()
        AppFlow.idle(Duration.ofSeconds(2))
        val root = activity.window.decorView
        println("Showing: ${activity.javaClass.name} (${activity.title})")
        texts(root).forEach { println("  $it") }
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File("target/home-screen.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath}")
    }

    /**
     * Walks shown views depth first. A TextView with text yields that text and goes no deeper, so
     * a Button's label is listed as text. A ViewGroup recurses into its children in order. Any
     * other view yields its content description when it has one. Hidden views and everything under
     * them are skipped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView && view.text.isNotEmpty() -> listOf("text: ${view.text}")
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view.contentDescription != null -> listOf("button: ${view.contentDescription}")
        else -> emptyList()
    }
}
