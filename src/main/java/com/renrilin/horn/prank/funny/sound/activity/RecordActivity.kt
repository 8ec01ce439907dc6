/*
 * Runs a voice-recording screen with a fixed output path at filesDir/audioRecord.mp3, a
 * MediaRecorder reference, a countdown timer and a MediaPlayerHolder. The record, back, next and
 * reset buttons share RecordClickListener, told apart by the indices 0 to 3. stopRecording and
 * resetUi move the view between recording, recorded and playing states through the isRecording,
 * hasRecording and isPlaying flags. Saved recordings from AudioRecordRepository are listed below,
 * and tapping one opens PlaySoundActivity in record mode. The recorder is released in onStop, the
 * file is deleted in onDestroy, and a denied audio permission brings up a dialog that can open the
 * app's settings.
 */
package com.renrilin.horn.prank.funny.sound.activity

import app.ads.Analytics
import android.app.AlertDialog
import android.content.Intent
import android.widget.ArrayAdapter
import android.widget.ListView
import app.recording.AudioRecordRepository
import com.renrilin.horn.prank.funny.sound.R
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.transition.TransitionManager
import androidx.activity.ActivityTaskRunnable
import androidx.core.content.ContextCompat
import app.databinding.ActivityRecordBinding
import app.ui.RecordBindingLambda
import media.MediaPlayerHolder
import state.ItemStateUtils
import app.ui.BaseNetworkActivity
import ui.DismissListener
import ui.NegativeClickListener
import app.ui.RecordClickListener
import app.ui.RecordCountdownTimer
import app.ui.SettingsOpenListener
import java.io.File

class RecordActivity : BaseNetworkActivity() {
    /**
     * Created on first access at setContentView in onCreate.
     */
    val binding: ActivityRecordBinding by lazy { RecordBindingLambda(this, 0).invoke() as ActivityRecordBinding }

    /**
     * stopRecording sets this false and sets hasRecording true; resetUi clears isPlaying.
     */
    var isRecording = false
    var hasRecording = false
    var isPlaying = false
    /**
     * Null whenever no recorder is held; stopRecording and onStop both release it and then clear
     * it.
     */
    var recorder: MediaRecorder? = null
    var timer: RecordCountdownTimer? = null
    /**
     * onRequestPermissionsResult acts only on results carrying this code.
     */
    val permissionRequestCode = 102
    lateinit var mediaPlayerHelper: MediaPlayerHolder
    var updateRunnable: ActivityTaskRunnable? = null
    var updateHandler: Handler? = null
    /**
     * Set once in onCreate; the file at this path is deleted in onDestroy, so it lasts only as
     * long as this activity.
     */
    var audioFilePath = ""
    /**
     * Snapshot of tvStatus taken in stopRecording and written back by resetUi.
     */
    var recordingName = ""

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        updateHandler = Handler(Looper.getMainLooper())
        updateRunnable = ActivityTaskRunnable(this, 13)
        updateHandler!!.postDelayed(updateRunnable!!, 0)
        mediaPlayerHelper = MediaPlayerHolder(this, 1)
        // filesDir is app-private internal storage.
        val file = File(filesDir, "audioRecord.mp3")
        audioFilePath = file.toString()
        binding.btnRecord.setOnClickListener(RecordClickListener(this, 0))

        binding.btnBack.setOnClickListener(RecordClickListener(this, 1))

        binding.btnNext.setOnClickListener(RecordClickListener(this, 2))

        binding.btnReset.setOnClickListener(RecordClickListener(this, 3))

        // Saved recordings; a row opens the player on that recording by its position.
        val records = requireViewById<ListView>(R.id.lv_records)
        // Each emission replaces the adapter with the current titles, so list position matches the
        // index in the repository list; tapping the third row sends INDEX 2.
        AudioRecordRepository(this).audioRecords.observe(this) { list ->
            records.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, list.map { it.title })
        }
        records.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, PlaySoundActivity::class.java).putExtra("SOUND_RECORD", true).putExtra("INDEX", position))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (updateHandler != null) {
            updateHandler!!.removeCallbacks(updateRunnable!!)
        }
        // Deleted only if present; the result of delete is not checked.
        val recordSound = File(audioFilePath)
        if (recordSound.exists()) {
            recordSound.delete()
        }
    }

    override fun onBackPressed() {
        Analytics.logEvent(this, "click_back_record")
        super.onBackPressed()
    }

    /**
     * Stops and releases the recorder if one exists, then marks a recording as available, cancels
     * the timer and switches the view to its recorded state with the next and reset buttons shown.
     */
    fun stopRecording() {
        if (recorder != null) {
            try {
                // MediaRecorder.stop throws RuntimeException when no valid audio was captured; the
                // recorder is released and the reference cleared either way.
                recorder?.stop()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } finally {
                recorder?.release()
                recorder = null
            }

        }
        isRecording = false
        hasRecording = true
        //stop timer
        timer?.cancel()
        //save recording name to restore
        recordingName = binding.tvStatus.text.toString()
        recorder = null
        // Must come before the view changes below so that they are animated as one transition.
        TransitionManager.beginDelayedTransition(binding.root, null)
        binding.ltvRecord.pauseAnimation()
        // Progress is reset after pausing so the idle animation shows its first frame.
        binding.ltvRecord.progress = 0f
        binding.btnRecord.setImageResource(R.drawable.ic_action_record)
        binding.btnNext.visibility = View.VISIBLE
        binding.btnReset.visibility = View.VISIBLE
    }

    /**
     * Stops playback and the timer, restores the saved recording name and shows the record views
     * again in place of the play animation.
     */
    fun resetUi() {
        mediaPlayerHelper.stopPlayback()
        isPlaying = false
        timer?.cancel()
        binding.tvStatus.text = recordingName
        TransitionManager.beginDelayedTransition(binding.root, null)
        binding.btnRecord.setImageResource(R.drawable.ic_action_record)
        binding.ltvPlay.visibility = View.INVISIBLE
        binding.ltvRecord.visibility =  View.VISIBLE
        binding.imgRecord.visibility =  View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before finishing, so it is consumed by one instance only and does
        // not close the next one.
        if (ItemStateUtils.recordClosed) {
            ItemStateUtils.recordClosed = false
            finish()
        }
        if (updateHandler != null) {
            updateHandler!!.removeCallbacks(updateRunnable!!)
        }

        if (updateHandler != null) {
            updateHandler!!.postDelayed(updateRunnable!!, 0)
        }
    }

    override fun onStop() {
        super.onStop()
        // Only release is called here, not stop, and the reference is cleared so that
        // stopRecording later skips it.
        if (recorder != null) {
            recorder!!.release()
            recorder = null
        }
        if (timer != null) {
            timer!!.cancel()
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A dialog appears only when the code matches, the result array is non-empty, its first
        // entry is denied, and the permission is still not granted; a cancelled request with empty
        // results shows nothing.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED
        ) {
            // The positive button opens the settings screen through SettingsOpenListener; cancel
            // and dismiss use their own listeners.
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getText(R.string.request_permission))
                .setMessage(R.string.content_permission)
                .setPositiveButton(
                    getText(R.string.go_to_settings),
                    SettingsOpenListener(this)
                )
                .setNegativeButton(
                    getText(R.string.cancel),
                    NegativeClickListener()
                )
                .setOnDismissListener(DismissListener())
                .show()
        }
    }
}
