/*
 * Opens the gun tab, taps an entry and builds the started GunActivity, then presses its trigger
 * view with raw touch events. The gun test covers single shots with the torch as flash, emptying
 * the magazine, reloading through the dialog, and auto fire that stops on release or cancel. The
 * taser test checks that sound, vibration and the electric overlay last only while the view is
 * held. The looper's clock is advanced by hand wherever timed work such as the torch or auto fire
 * must run.
 */
package com.renrilin.horn.prank.funny.sound.gun

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.os.Looper
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.screens.GunsFragment
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.GunActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class GunActivityTest {
    /**
     * The Robolectric application; system services such as the camera manager and vibrator are
     * fetched from it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow of the main looper, whose clock the tests advance to run delayed work.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    /**
     * Builds the event at (0, 0) with zero down and event times and dispatches it straight to the
     * view, skipping hit testing.
     */
    private fun touch(view: View, action: Int) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
    }

    /**
     * Entry 0 opens the gun and entry 2 opens the taser.
     */
    private fun open(position: Int): GunActivity {
        // The gun tab opens the entry a user taps.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, GunsFragment()).commitNow()
        val list = host.requireViewById<RecyclerView>(R.id.rcv_sound)
        // A manual measure and a layout at 1080 by 1920 bind the visible holders without idling
        // the looper.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(GunActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(GunActivity::class.java, intent).setup().get()
    }

    @Test
    fun gunFiresSingleAndAutoReloadsAndFlashes() {
        // Registers camera "0" with a flash unit, so the activity has a torch to switch and the
        // test can read its mode.
        val cameras = app.getSystemService(CameraManager::class.java)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("0", characteristics)
        val gun = open(0)
        val rounds = { gun.binding.rcv.adapter!!.itemCount }
        // The magazine starts with seven rounds, one list item each.
        assertEquals(7, rounds())

        touch(gun.binding.viewGun, MotionEvent.ACTION_DOWN)
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        touch(gun.binding.viewGun, MotionEvent.ACTION_UP)
        // The torch is still on after release and goes off within 300 ms of looper time.
        looper.idleFor(Duration.ofMillis(300))
        assertFalse(shadowOf(cameras).getTorchMode("0"))
        assertEquals(6, rounds())

        // Six rounds are left, so the seventh press is made on an empty gun and the count stays at
        // zero.
        repeat(7) {
            touch(gun.binding.viewGun, MotionEvent.ACTION_DOWN)
            touch(gun.binding.viewGun, MotionEvent.ACTION_UP)
        }
        assertEquals(0, rounds())
        // Confirming the reload dialog refills all seven rounds once the looper runs.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.reload_dialog_ok).performClick()
        looper.idle()
        assertEquals(7, rounds())

        gun.binding.btnModeAuto.performClick()
        // A hold that a parent takes over (cancel) stops auto fire as a release does.
        touch(gun.binding.viewGun, MotionEvent.ACTION_DOWN)
        touch(gun.binding.viewGun, MotionEvent.ACTION_CANCEL)
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(7, rounds())
        touch(gun.binding.viewGun, MotionEvent.ACTION_DOWN)
        // Holding for 150 ms in auto mode must fire at least twice (7 to at most 5).
        looper.idleFor(Duration.ofMillis(150))
        touch(gun.binding.viewGun, MotionEvent.ACTION_UP)
        val left = rounds()
        assertTrue(left <= 5)
        // A further second of looper time fires nothing, so releasing the trigger stopped the
        // repeating task.
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(left, rounds())
    }

    @Test
    fun taserPlaysAndVibratesWhileHeld() {
        // Gives the taser raw resource a 900 ms duration, so the shadow media player can load and
        // play it.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.taser}"),
            ShadowMediaPlayer.MediaInfo(900, 0)
        )
        val vibrator = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        val taser = open(2)

        touch(taser.binding.viewTaser, MotionEvent.ACTION_DOWN)
        assertTrue((taser.mediaPlayerHelper.player as MediaPlayer).isPlaying)
        assertEquals(View.VISIBLE, taser.binding.viewElectric.visibility)
        // Vibration may start off the main thread, so the check polls for up to 50 × 20 ms.
        for (i in 0 until 50) if (!vibrator.isVibrating) Thread.sleep(20)
        assertTrue(vibrator.isVibrating)

        touch(taser.binding.viewTaser, MotionEvent.ACTION_UP)
        assertFalse((taser.mediaPlayerHelper.player as MediaPlayer).isPlaying)
        assertFalse(vibrator.isVibrating)
        assertEquals(View.INVISIBLE, taser.binding.viewElectric.visibility)

        // A cancel must end the hold just as a release does.
        touch(taser.binding.viewTaser, MotionEvent.ACTION_DOWN)
        touch(taser.binding.viewTaser, MotionEvent.ACTION_CANCEL)
        assertFalse((taser.mediaPlayerHelper.player as MediaPlayer).isPlaying)
        assertFalse(vibrator.isVibrating)
    }
}
