/*
 * Checks the splash screen's three exits by driving the paused main looper with idleFor. Offline,
 * it opens home after its wait and logs show_first_splash. With Robolectric's default network, a
 * failed remote fetch applies the default values and a failed app-open ad leads to the intro. When
 * it is not the task root, it only finishes.
 */
package com.renrilin.horn.prank.funny.sound

import android.net.ConnectivityManager
import android.os.Looper
import app.ads.AdPlacement
import app.ads.Analytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.renrilin.horn.prank.funny.sound.activity.HomeActivity
import com.renrilin.horn.prank.funny.sound.activity.IntroActivity
import com.renrilin.horn.prank.funny.sound.activity.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun withoutNetworkTheSplashOpensHomeAfterItsWait() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // 1500 ms of virtual time covers the splash's wait before it moves on.
        looper.idleFor(Duration.ofMillis(1500))

        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
        assertTrue("show_first_splash" in FirebaseAnalytics.getLoggedEvents())
    }

    @Test
    fun aFailedFetchAppliesTheDefaultsAndTheFailedAppOpenAdLeadsToTheIntro() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        looper.idleFor(Duration.ofSeconds(1))

        // Defaults XML values, applied by CallbackHandler case 4.
        assertEquals("ca-app-pub-3940256099942544/9257395921", AdPlacement.AOA.adId)
        assertEquals(30, Analytics.INTER_SHOWED_DURATION)
        // Drains every recorded start. Exactly one, the intro, must appear, so home was not opened
        // as well.
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(listOf(IntroActivity::class.java.name), started)
    }

    @Test
    fun aSplashOverAnExistingTaskOnlyCloses() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java)
        // Set before setup, so the value already holds when creation runs.
        shadowOf(controller.get()).setIsTaskRoot(false)
        val splash = controller.setup().get()
        looper.idleFor(Duration.ofSeconds(2))

        assertTrue(splash.isFinishing)
        // When the splash sits on top of an existing task, it starts no activity at all.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
