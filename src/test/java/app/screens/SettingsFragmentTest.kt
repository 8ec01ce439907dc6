/*
 * Robolectric checks of the settings page, which is reached through the home screen. openSettings
 * clicks the settings tab, runs the main looper so the pager attaches the page, and finds the page
 * by its tag f3. The first case checks that turning vibration off carries over to a new home
 * activity and keeps a played sound from vibrating. The second case checks the feedback, rate and
 * share buttons.
 */
package app.screens

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import com.renrilin.horn.prank.funny.sound.activity.FeedbackActivity
import com.renrilin.horn.prank.funny.sound.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import rating.RateDialog
import state.ItemStateUtils

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private fun openSettings(): Pair<HomeActivity, SettingsFragment> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.binding.btnSettings.performClick()
        // Without idling, the page is not added yet, the tag lookup returns null and the cast
        // throws.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentByTag("f3") as SettingsFragment
    }

    @Test
    fun vibrationSwitchStaysOffAndPlayedSoundsDoNotVibrate() {
        val (activity, settings) = openSettings()
        // Vibration starts on. One click turns it off, and the second openSettings must read that
        // back from stored state.
        assertTrue(settings.binding.vibrationSwitch.isChecked)
        settings.binding.vibrationSwitch.performClick()
        activity.finish()

        val (_, again) = openSettings()
        assertFalse(again.binding.vibrationSwitch.isChecked)
        ItemStateUtils.categoryIndex = 0
        ItemStateUtils.itemIndex = 0
        // The provider gives every data source a 3000 ms duration, so the shadow player can
        // prepare and play whichever sound is chosen.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val player = Robolectric.buildActivity(PlaySoundActivity::class.java).setup().get()
        // A lone ACTION_UP is enough to start playback, since the image reacts to the release.
        player.binding.imgSound.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertTrue(player.mediaPlayerHelper.playing)
        assertFalse(player.vibratingHelper.vibrating)
    }

    @Test
    fun feedbackRateAndShareButtons() {
        val (activity, settings) = openSettings()
        settings.binding.feedbackButton.performClick()
        assertEquals(FeedbackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        settings.binding.rateButton.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is RateDialog)

        settings.binding.shareButton.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra with only a key is deprecated on newer API levels; the suppression
        // keeps the build quiet.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share text must end with the store listing for this exact package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!
            .endsWith("https://play.google.com/store/apps/details?id=" + activity.packageName))
    }
}
