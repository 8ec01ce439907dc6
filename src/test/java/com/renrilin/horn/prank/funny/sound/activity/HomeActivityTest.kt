/*
 * Robolectric checks of the home screen. The tab buttons drive the ViewPager, whose pages are
 * found by the tags f plus position. The rate dialog appears once after a sound has been played.
 * Coming back from the background opens the welcome-back screen.
 */
package com.renrilin.horn.prank.funny.sound.activity

import android.os.Looper
import android.view.MotionEvent
import com.renrilin.horn.prank.funny.sound.R
import java.time.Duration
import app.screens.GunsFragment
import app.screens.CategoriesFragment
import app.screens.HotSoundsFragment
import app.screens.SettingsFragment
import app.screens.FavoriteSoundsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import rating.RateDialog
import state.ItemStateUtils

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun eachTabButtonShowsItsPageAndBackReturnsToTheFirst() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val b = activity.binding
        val pages = listOf(
            b.btnHome to CategoriesFragment::class.java,
            b.btnAirHorn to FavoriteSoundsFragment::class.java,
            b.btnGun to GunsFragment::class.java,
            b.btnSettings to SettingsFragment::class.java,
            b.btnTaser to HotSoundsFragment::class.java,
        )
        // The list order is the pager position: button n must select page n, mark itself selected
        // and create the fragment tagged f+n. For example, btnSettings at index 3 gives f3.
        pages.forEachIndexed { index, (button, page) ->
            button.performClick(); idle()
            assertEquals(index, b.vpContainer.currentItem)
            assertTrue(button.isSelected)
            assertEquals(page, activity.supportFragmentManager.findFragmentByTag("f$index")!!.javaClass)
        }
        // Back on any later page returns to page 0 instead of finishing the activity.
        activity.onBackPressed(); idle()
        assertEquals(0, b.vpContainer.currentItem)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun rateDialogShowsOnceAfterTheFirstPlay() {
        ItemStateUtils.categoryIndex = 0
        ItemStateUtils.itemIndex = 0
        // Every source gets 3000 ms so the player can start, and one ACTION_UP is the play that
        // the rate dialog waits for.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val player = Robolectric.buildActivity(PlaySoundActivity::class.java).setup().get()
        player.binding.imgSound.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()

        // A home screen opened after one play must show the rate dialog during setup.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog() as RateDialog
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        // Pausing and resuming gives the screen another chance to show the dialog. A count of one
        // shown dialog proves it appears only once.
        controller.pause().resume(); idle()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun backInFrontTheWelcomeBackScreenShowsAndContinueReturnsHome() {
        val app = RuntimeEnvironment.getApplication()
        // As at process start on a device: the startup provider attaches ProcessLifecycleOwner.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        // Clears the starts made during setup, so the next recorded start can only come from
        // returning to the foreground.
        shadowOf(home).clearNextStartedActivities()

        controller.pause().stop()
        // ProcessLifecycleOwner reports the app as stopped only after a short delay. Idling one
        // second lets that stop be dispatched before the return to the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.restart().start().resume()

        val intent = shadowOf(home).nextStartedActivity
        assertEquals(WellcomeBackActivity::class.java.name, intent.component?.className)
        val welcome = Robolectric.buildActivity(WellcomeBackActivity::class.java, intent).setup().get()
        // Continue finishes the welcome screen and leaves home running underneath it.
        welcome.findViewById<android.view.View>(R.id.btn_continue)!!.performClick()
        assertTrue(welcome.isFinishing)
        assertFalse(home.isFinishing)
    }
}
