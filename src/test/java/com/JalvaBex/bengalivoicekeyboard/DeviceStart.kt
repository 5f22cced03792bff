/*
 * Drives the app inside the JVM and reports its front screen. Each step runs the main looper for
 * start.seconds of virtual time, 5 by default. The launcher path builds each activity of this
 * package that gets started, up to five, for as long as the front one finishes. printTexts and
 * save then read the front view, and save writes only when start.png names a file.
 */
package com.JalvaBex.bengalivoicekeyboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.JalvaBex.bengalivoicekeyboard.ime.TamilIMEVOICE
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The device's part, run by the README's start command (not a test): starts the app the way a
 * launcher does, or with -Dstart=keyboard the input method bound to an editor, runs the main
 * looper a while and prints what is in front.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceStart {

    @Test
    fun start() {
        Device.installProviders()
        val seconds = System.getProperty("start.seconds", "5").toLong()
        if (System.getProperty("start") == "keyboard") {
            val ime = Robolectric.buildService(TamilIMEVOICE::class.java).create().get()
            Device.bindKeyboard(ime)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
            val input = ime.parent
            println("In front: the keyboard ${ime.javaClass.name}")
            printTexts(input)
            save(input)
            return
        }
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var front: ActivityController<out Activity>? = null
        var hops = 0
        // hops counts the activities built: values 0 to 4 pass, so at most five screens are built
        // even if activities keep forwarding.
        while (intent != null && hops++ < 5) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            front = Robolectric.buildActivity(cls, intent).setup()
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
            // Only intents into this package are followed; a started activity of another package
            // ends the walk.
            intent = shadowOf(app).nextStartedActivity?.takeIf { it.component?.packageName == app.packageName }
            // A screen that started another screen but did not finish stays the reported front.
            if (intent != null && !front.get().isFinishing) intent = null
        }
        // front is null only when the launcher intent was null, and then this line throws.
        val activity = front!!.get()
        println("In front: ${activity.javaClass.name}")
        printTexts(activity.window.decorView)
        save(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        // Skips a hidden view together with its whole subtree; blank texts are not printed.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  text: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }

    private fun save(view: View) {
        val path = System.getProperty("start.png") ?: return
        // A zero width means the view was never laid out. It is then measured at exactly the
        // screen width and at its natural height, so the bitmap holds the whole view.
        if (view.width == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(view.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val width = view.width
        val height = view.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument 100 has no effect.
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved $path")
    }
}
