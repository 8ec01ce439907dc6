/*
 * Robolectric checks of the player screen. Before each case, ItemStateUtils selects the first
 * sound of category 0, and that sound's resource URI is registered with a 3000 ms duration so the
 * shadow player can prepare it. The helpers open the activity and drain the main looper, press the
 * sound image with a down-and-up pair, and pick a timer option from the latest popup. waitUntil
 * polls for results that arrive from other threads, such as database writes.
 */
package com.renrilin.horn.prank.funny.sound

import android.media.MediaPlayer
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import com.renrilin.horn.prank.funny.sound.database.SoundFavoriteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import repository.SoundRepository
import state.ItemStateUtils
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PlaySoundActivityTest {

    @Before
    fun pickSound() {
        // The user picked the first air horn; the device knows its sound.
        ItemStateUtils.categoryIndex = 0
        ItemStateUtils.itemIndex = 0
        val app = RuntimeEnvironment.getApplication()
        val raw = SoundRepository.getSounds(0)[0].rawRes
        // ShadowMediaPlayer matches sources by DataSource equality, so this URI text must be
        // exactly what the player is given.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/$raw"),
            ShadowMediaPlayer.MediaInfo(3000, 0)
        )
    }

    private fun open(): ActivityController<PlaySoundActivity> =
        Robolectric.buildActivity(PlaySoundActivity::class.java).setup().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(done: () -> Boolean): Boolean {
        // Polls for at most 5 s of wall-clock time. Each round sleeps 20 ms, then drains the
        // looper so results posted from other threads are delivered; the final call gives the
        // outcome.
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        return done()
    }

    private fun press(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    private fun chooseTimer(player: PlaySoundActivity, option: Int) {
        player.binding.tvTimer.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<TextView>(option)!!.performClick()
        idle()
    }

    @Test
    fun pressPlaysAndStops_loopSwitch_favouriteKept() {
        val controller = open()
        val player = controller.get()
        val b = player.binding

        press(b.imgSound)
        // Kept so the case can later check that this player was released when the looping one
        // replaced it.
        val first = player.mediaPlayerHelper.player as MediaPlayer
        assertTrue(first.isPlaying)
        assertEquals(View.VISIBLE, b.animation.visibility)
        assertFalse((player.mediaPlayerHelper.player as MediaPlayer).isLooping)
        press(b.imgSound)
        assertFalse(player.mediaPlayerHelper.playing)
        assertEquals(View.INVISIBLE, b.animation.visibility)

        // With the loop switch on, the next press must start a looping player, and the first
        // player must have reached END, the state of a released player.
        b.switchOption.performClick()
        press(b.imgSound)
        assertTrue((player.mediaPlayerHelper.player as MediaPlayer).isLooping)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)

        b.cbFavorite.performClick()
        // Another category picked in the strip closes the player; the favourite is still this sound.
        b.soundList.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idle()
        assertTrue(player.isFinishing)
        // Destroying the first controller before reopening leaves only one player activity alive.
        controller.pause().stop().destroy()
        idle()

        // Restores category 0 after the strip click, so the reopened player shows the same sound.
        ItemStateUtils.categoryIndex = 0
        val againController = open()
        val again = againController.get()
        // The favourite state is loaded asynchronously, so the case polls for it instead of
        // asserting at once.
        assertTrue(waitUntil { again.binding.cbFavorite.isChecked })

        // Unticked, then ticked again after a trip out of the app: each change is saved.
        val dao = SoundFavoriteDatabase.getInstance(again).soundFavoriteDao()
        // Runs the blocking lookup on a separate thread that is joined at once, keeping the query
        // off the main thread. first() takes the single EXISTS result.
        val saved = { var found = false; thread { found = dao.isFavoriteSoundById(again.sound.id).first() }.join(); found }
        again.binding.cbFavorite.performClick()
        // Pausing after each click, then polling the database, shows each change is stored and not
        // only displayed. The second click and pause show that the re-tick is stored too.
        againController.pause()
        assertTrue(waitUntil { !saved() })
        againController.resume()
        again.binding.cbFavorite.performClick()
        againController.pause()
        assertTrue(waitUntil { saved() })
    }

    @Test
    fun timerCountsDownThenPlays() {
        val player = open().get()
        chooseTimer(player, R.id.tv_5s)
        // Right after 5 s is chosen, the text reads 00 : 05 or 00 : 04, depending on whether one
        // tick has run, and nothing plays yet.
        assertTrue(player.binding.tvCountdown.text.matches(Regex("00 : 0[45]")))
        assertFalse(player.mediaPlayerHelper.playing)

        // After 4000 ms of virtual time about one second remains, so the display still shows a
        // single digit and playback has not started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        assertTrue(player.binding.tvCountdown.text.startsWith("00 : 0"))
        assertFalse(player.mediaPlayerHelper.playing)

        // 1500 ms more passes the 5 s mark: the countdown clears and the sound starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals("", player.binding.tvCountdown.text.toString())
        assertTrue((player.mediaPlayerHelper.player as MediaPlayer).isPlaying)
    }

    @Test
    fun timerOffCancelsTheCountdown() {
        val player = open().get()
        chooseTimer(player, R.id.tv_5s)
        // Choosing off must clear the countdown and re-enable the image. Idling 6 s, past the old
        // deadline, shows that no delayed start survives.
        chooseTimer(player, R.id.tv_off)
        assertEquals("", player.binding.tvCountdown.text.toString())
        assertTrue(player.binding.imgSound.isEnabled)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertFalse(player.mediaPlayerHelper.playing)
        assertEquals("", player.binding.tvCountdown.text.toString())
    }
}
