/*
 * Walks the app from its launcher activity as a user who never touches the screen would. Each
 * round starts one screen and prints it, then idles the main looper until some screen or the
 * application asks to start another activity. The walk ends when no start comes within quietTime
 * or after maxScreens screens. It then prints the analytics events and renders the last unfinished
 * screen to a PNG.
 */
package com.renrilin.horn.prank.funny.sound

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not a test: the name keeps it out of the normal test run). Starts
 * the launcher activity the manifest declares, lets the main looper run so the app follows its own
 * flow, prints each screen it reaches with its visible texts and the analytics events logged, and
 * saves a PNG of the last screen under target/. The host has no network, like the ad and
 * Firebase stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /**
     * Caps the walk, so screens that keep starting one another cannot loop forever.
     */
    private val maxScreens = 10
    /**
     * quietTime divided by step gives 200 idle rounds of 100 ms before the walk gives up waiting.
     */
    private val quietTime = Duration.ofSeconds(20)
    private val step = Duration.ofMillis(100)

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With a null active network, connectivity checks report offline, so every screen takes
        // its offline path.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("The manifest declares no launcher activity")
        val screens = ArrayList<Activity>()
        var next: Intent? = launcher
        while (next != null && screens.size < maxScreens) {
            val screen = start(next)
            screens.add(screen)
            printScreen(screens.size, screen)
            next = runUntilNextStart(app, screens)
        }
        println("Events logged: " + FirebaseAnalytics.getLoggedEvents().joinToString(", "))
        // Uses the latest screen that has not called finish; if every screen has, it uses the last
        // one started.
        val last = screens.lastOrNull { !it.isFinishing } ?: screens.last()
        println("Last screen: ${last.javaClass.simpleName}, saved to ${savePng(last)}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val name = intent.component?.className ?: error("No activity for $intent")
        // The class name must name an Activity on the test classpath; otherwise forName or
        // buildActivity throws.
        val type = Class.forName(name) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper until some screen starts an activity, or nothing happens for a while. */
    private fun runUntilNextStart(app: android.app.Application, screens: List<Activity>): Intent? {
        val looper = shadowOf(Looper.getMainLooper())
        var waited = Duration.ZERO
        while (waited < quietTime) {
            // idleFor advances the virtual clock, so delayed posts such as a splash wait run
            // without real waiting.
            looper.idleFor(step)
            waited = waited.plus(step)
            // Earlier screens are polled too, because an older activity may be the one that starts
            // the next. nextStartedActivity consumes the intent, so each start is seen only once.
            for (screen in screens) {
                shadowOf(screen).nextStartedActivity?.let { return it }
            }
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        return null
    }

    private fun printScreen(number: Int, screen: Activity) {
        val texts = ArrayList<String>()
        collectTexts(screen.window.decorView, texts)
        println("Screen $number: ${screen.javaClass.name}")
        texts.forEach { println("    \"$it\"") }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
        }
    }

    private fun savePng(screen: Activity): File {
        val root = screen.window.decorView
        // coerceAtLeast(1) keeps createBitmap from throwing on a view that was never given a size.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(projectRoot(), "target/app-start-last-screen.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun projectRoot(): File {
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        // Climbs from the working directory to the first folder holding the module manifest, so
        // the PNG lands beside src whatever directory the runner started in. If none is found it
        // uses the current directory.
        while (dir != null && !File(dir, "src/main/AndroidManifest.xml").exists()) dir = dir.parentFile
        return dir ?: File(".")
    }
}
