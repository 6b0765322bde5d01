/*
 * Launches the app outside any test assertion and records what its first screen shows. The port
 * comes from the comic.api.port system property, default 8360. The server's address is published
 * as comic.api.url before the launch. The main looper then runs for about a second. After that the
 * visible texts of the activity and of any dialog still showing are printed, and both are drawn
 * into one PNG.
 */
package com.example.mhua360

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import comicapi.ComicApiServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start (not a test): the comic API stand-in server on 127.0.0.1, then the app launched from the
 * launcher activity its manifest declares, in the Android host (Robolectric). Prints the texts of the
 * first screen and saves target/start-screen.png. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = ComicApiServer.start(Integer.getInteger("comic.api.port", 8360))
        // Set before the launch so the app's first requests reach this server.
        System.setProperty("comic.api.url", server.baseUrl())
        println("comic API stand-in server: " + server.baseUrl())

        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The first launcher match is taken, and indexing throws if the manifest declares none.
        val info = app.packageManager.queryIntentActivities(launch, 0)[0].activityInfo
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, launch.setClassName(info.packageName, info.name)).setup().get()
        // Fifty rounds of looper runs with 20 ms sleeps, about a second of wall time, let replies
        // from other threads reach the main thread.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        val screen = activity.window.decorView
        // Only a dialog that is still showing is printed and drawn.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        println("first screen: " + activity.javaClass.simpleName)
        listOfNotNull(screen, dialog).forEach { printTexts(it) }

        // Sized from the laid-out decor view; Bitmap.createBitmap throws if either side is zero.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        if (dialog != null) {
            // Shifts down by the height difference so the dialog is drawn against the bottom edge
            // of the screen.
            canvas.translate(0f, (screen.height - dialog.height).toFloat())
            dialog.draw(canvas)
        }
        // The path is relative to the working directory.
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + png.absolutePath)
        server.stop()
    }

    private fun printTexts(v: View) {
        // A view that is not visible is skipped together with all its children.
        if (v.visibility != View.VISIBLE) return
        // Blank texts are left out, and each printed text is indented by two spaces.
        if (v is TextView && v.text.isNotBlank()) println("  " + v.text)
        if (v is ViewGroup) (0 until v.childCount).forEach { printTexts(v.getChildAt(it)) }
    }
}
