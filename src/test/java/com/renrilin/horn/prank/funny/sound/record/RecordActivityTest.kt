/*
 * Holds two helpers that the record tests share and checks the record screen. writeTone puts a
 * real one-second tone at a path, and idleUntil polls the main looper. The first test opens the
 * screen from home, denies the microphone and expects the permission dialog. The second grants the
 * microphone and cycles the single record button through record, stop, play and stop. It then
 * checks next, reset, a take that fails to prepare, and back.
 */
package com.renrilin.horn.prank.funny.sound.record

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.EditRecordActivity
import com.renrilin.horn.prank.funny.sound.activity.HomeActivity
import com.renrilin.horn.prank.funny.sound.activity.RecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.IOException

/** Writes a one-second tone to [path] with ffmpeg, as the recorder or an earlier step would. */
fun writeTone(path: String, frequency: Int = 440) {
    // The arguments ask ffmpeg for a one-second sine at the given frequency from the lavfi source,
    // and -y overwrites any existing file.
    val rc = com.arthenica.mobileffmpeg.Config.a(
        arrayOf("-y", "-f", "lavfi", "-i", "sine=frequency=$frequency:duration=1", path)
    )
    // A nonzero return fails the test, with the other call's text as the message.
    assertEquals(com.arthenica.mobileffmpeg.Config.b(), 0, rc)
}

/** Lets the main looper and background work run until [done] holds. */
fun idleUntil(done: () -> Boolean) {
    // Up to 300 rounds of idling and a 20 ms sleep, about six seconds, before giving up. Each
    // round checks right after idling, so work the idle finishes is seen at once.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not reached")
}

@RunWith(RobolectricTestRunner::class)
class RecordActivityTest {
    @Before
    fun knowEveryFile() {
        // A device knows each file it plays; here each one lasts five seconds.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(5000, 0) }
    }

    @Test
    fun recordAsksForThePermissionAndADenialShowsTheDialog() {
        // The record entry on home opens the record screen.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.requireViewById<View>(R.id.btn_record).performClick()
        val open = shadowOf(home).nextStartedActivity
        assertEquals(RecordActivity::class.java.name, open.component!!.className)
        val activity = Robolectric.buildActivity(RecordActivity::class.java, open).setup().get()
        activity.binding.btnRecord.performClick()

        val request = shadowOf(activity).lastRequestedPermission
        // The request must use the activity's own request code and include RECORD_AUDIO.
        assertEquals(activity.permissionRequestCode, request.requestCode)
        assertTrue(Manifest.permission.RECORD_AUDIO in request.requestedPermissions)
        // Robolectric records the request but never answers it, so the test delivers a denial for
        // every permission by hand.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions.map { it }.toTypedArray(),
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.request_permission), shadowOf(dialog).title.toString())
        // After the denial, recording must not have started.
        assertFalse(activity.isRecording)
    }

    @Test
    fun recordStopPlayResetAndNext() {
        // With the permission granted, the first click records straight away instead of asking.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(RecordActivity::class.java).setup().get()
        val record = activity.binding.btnRecord

        record.performClick()
        assertTrue(activity.isRecording)
        // Puts real audio at the recorder's output path, so the later play and edit steps have a
        // file.
        writeTone(activity.audioFilePath)
        record.performClick()
        // The second click stops recording and leaves a take, which shows the next button.
        assertTrue(activity.hasRecording && !activity.isRecording)
        assertEquals(View.VISIBLE, activity.binding.btnNext.visibility)

        // With a take present, the same button plays it and then stops playback.
        record.performClick()
        assertTrue(activity.isPlaying)
        assertEquals(View.VISIBLE, activity.binding.ltvPlay.visibility)
        record.performClick()
        assertFalse(activity.isPlaying)
        assertEquals(View.VISIBLE, activity.binding.ltvRecord.visibility)

        activity.binding.btnNext.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(EditRecordActivity::class.java.name, next.component!!.className)
        // The next screen receives the take's path as KEY_LINK_SOUND.
        assertEquals(activity.audioFilePath, next.getStringExtra("KEY_LINK_SOUND"))

        activity.binding.btnReset.performClick()
        // Reset deletes the file, clears the take flag and hides next again.
        assertFalse(File(activity.audioFilePath).exists() || activity.hasRecording)
        assertEquals(View.INVISIBLE, activity.binding.btnNext.visibility)

        // A take the device cannot prepare plays nothing, and the screen stays.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity.audioFilePath), IOException())
        // The three clicks record, stop and play; the failed prepare must leave the player not
        // playing.
        record.performClick()
        record.performClick()
        record.performClick()
        assertFalse(activity.mediaPlayerHelper.playing)

        // Back deletes the recording and leaves the screen.
        writeTone(activity.audioFilePath)
        activity.binding.btnBack.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(File(activity.audioFilePath).exists())
        assertTrue(activity.isFinishing)
    }
}
