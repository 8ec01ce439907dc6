/*
 * Runs the recording editor on a real one-second tone written by ffmpeg. One test picks an effect,
 * checks that the output file changed, and plays, pauses and replays it. The other saves it under
 * a typed name and follows it through the record list into the player. The shadow media player
 * reports fixed durations, because it does not read the files. A fresh database handle is set up
 * before each test.
 */
package com.renrilin.horn.prank.funny.sound.record

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ListView
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.EditRecordActivity
import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import com.renrilin.horn.prank.funny.sound.activity.RecordActivity
import com.renrilin.horn.prank.funny.sound.database.AudioRecordDatabase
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

@RunWith(RobolectricTestRunner::class)
class EditRecordActivityTest {
    private val app = org.robolectric.RuntimeEnvironment.getApplication()
    /**
     * The path of the take that the editor receives as its input.
     */
    private val recording = File(app.filesDir, "audioRecord.mp3")

    @Before
    fun recorded() {
        // Every data source reports 5000 ms unless a test installs its own provider.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(5000, 0) }
        // Each test starts from its own database file.
        AudioRecordDatabase.instance = null
        // Writes a real tone, so ffmpeg has audio to apply an effect to.
        writeTone(recording.path)
    }

    /**
     * The recording path reaches the editor through the KEY_LINK_SOUND extra.
     */
    private fun openEditor() = Robolectric.buildActivity(
        EditRecordActivity::class.java,
        Intent(app, EditRecordActivity::class.java).putExtra("KEY_LINK_SOUND", recording.path)
    ).setup().get()

    @Test
    fun chosenEffectIsAppliedByFfmpegAndPlays() {
        // The device knows the edited take as longer than the recording.
        val editedTake = DataSource.toDataSource(File(app.filesDir, "audioRecordNew.mp3").path)
        // The edited output reports 4000 ms and every other source 3000 ms, so the seek bar's
        // maximum shows which file was loaded.
        ShadowMediaPlayer.setMediaInfoProvider { ds: DataSource ->
            ShadowMediaPlayer.MediaInfo(if (ds == editedTake) 4000 else 3000, 0)
        }
        val activity = openEditor()
        val edited = File(activity.newRecordPath)
        // These are the bytes before any effect, compared with the file again after the tap.
        val plain = edited.readBytes()

        activity.binding.rvEffects.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(1, activity.position)
        // Choosing effect 1 must rewrite the output file, so its bytes differ from the plain copy.
        assertFalse(plain.contentEquals(edited.readBytes()))
        assertEquals(4000, activity.binding.seekBar.max)

        activity.binding.btnPlay.performClick()
        assertTrue(activity.isPlaying)
        activity.binding.btnPlay.performClick()
        assertFalse(activity.isPlaying)

        // Played to its end, one tap plays it again.
        activity.binding.btnPlay.performClick()
        // Six seconds passes the 4000 ms take, so completion has run before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        activity.binding.btnPlay.performClick()
        assertTrue((activity.mediaPlayerHelper.player as MediaPlayer).isPlaying)
    }

    @Test
    fun savedRecordingIsListedAndPlaysInThePlayer() {
        val editor = openEditor()
        editor.binding.rvEffects.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val edited = File(editor.newRecordPath).readBytes()
        editor.binding.btnSave.performClick()
        // The name dialog appears only after background work, so the test polls for it.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText("My prank")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { editor.isFinishing }

        // The record screen the editor was opened from closes; the next one lists the recording.
        assertTrue(Robolectric.buildActivity(RecordActivity::class.java).setup().get().isFinishing)
        val record = Robolectric.buildActivity(RecordActivity::class.java).setup().get()
        val list = record.requireViewById<ListView>(R.id.lv_records)
        // The list fills asynchronously; a single entry is expected, shown under the saved name.
        idleUntil { list.adapter?.count == 1 }
        assertEquals("My prank", list.adapter.getItem(0))
        // Tapping entry 0 must start the player with SOUND_RECORD set and INDEX 0.
        list.performItemClick(null, 0, 0)
        val open = shadowOf(record).nextStartedActivity
        assertTrue(open.getBooleanExtra("SOUND_RECORD", false))
        assertEquals(0, open.getIntExtra("INDEX", -1))

        val player = Robolectric.buildActivity(PlaySoundActivity::class.java, open).setup().get()
        // The player sets filePath after loading, so the test waits for it to be non-empty.
        idleUntil { player.filePath.isNotEmpty() }
        // The player's file must hold exactly the edited bytes, and the raw recording must be
        // gone.
        assertTrue(edited.contentEquals(File(player.filePath).readBytes()))
        assertFalse(recording.exists())
        // A press on the sound plays the saved file.
        val image = player.binding.imgSound
        // Down then up at (1, 1) is one press, followed by an idle so the playback work runs.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((player.mediaPlayerHelper.player as MediaPlayer).isPlaying)
    }
}
