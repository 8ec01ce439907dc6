package app.ads

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterstitialTest {
    @Test
    fun noAdReadyRunsTheCallbackAtOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var calls = 0

        Analytics.showInterstitial(activity, Analytics.INTER_HOME) { calls++ }

        assertEquals(1, calls)
        // The load it started for next time fails offline and leaves no ad behind.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(BannerPager.loadedAds.isEmpty())
        assertEquals(1, calls)
    }
}
