/*
 * A Robolectric test method used as an entry point. It builds the start intent, drives
 * MainActivity to resumed with setup, waits, then reports what a user would see. A showing
 * dialog's message and its non-empty buttons are printed first, then every non-blank text from
 * screenTexts. Finally the decor view is drawn into a bitmap saved as PNG; native graphics mode
 * makes that drawing produce real pixels.
 */
package com.calretia.aroundus

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start (not part of the test run): launches MainActivity against the places API stand-in,
 * with a VIEW intent when -Duri=… is given, lets it settle, prints the texts on screen and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        prepareStart()
        val uri = System.getProperty("uri")
        val intent = Intent(Intent.ACTION_MAIN)
        // An empty -Duri= counts as absent, so the activity starts with the plain MAIN action.
        if (!uri.isNullOrEmpty()) {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(uri)
        }
        // A copy with an explicit component, so the VIEW data is kept while the intent goes
        // straight to MainActivity.
        val intentFor = Intent(intent).setClassName("com.calretia.aroundus", MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intentFor).setup().get()
        settle(3000)
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("== Dialog:")
            dialog.findViewById<TextView>(android.R.id.message)?.let { println("  ${it.text}") }
            for (id in listOf(android.R.id.button1, android.R.id.button2, android.R.id.button3)) {
                // button1 to button3 are the positive, negative and neutral slots; empty ones are
                // skipped, so only shown buttons print, such as "[OK]".
                dialog.findViewById<Button>(id)?.takeIf { it.text.isNotEmpty() }?.let { println("  [${it.text}]") }
            }
        }
        println("== Texts on screen:")
        // Blank entries are dropped so that empty views do not print empty lines.
        screenTexts().filter { it.isNotBlank() }.forEach { println("  $it") }
        val decor = activity.window.decorView
        // Sized from the laid-out decor view; a width or height of 0 would make createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Screenshot: target/screen.png (${decor.width}x${decor.height})")
    }
}
