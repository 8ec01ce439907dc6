/*
 * Loads a recording from app storage, builds a command from the first voice effect that writes a
 * second file, and lets the user play, stop and save that result. onCreate must run its steps in
 * order: the progress dialog and the player exist before handleFfmpegResult uses them.
 * handleFfmpegResult and the playback methods share duration, mediaPlayerHelper and the binding.
 * duration comes from playFile and sizes both the duration label and the seek bar maximum.
 * Playback pairs a player completion callback with a countdown timer; stopPlayback cancels both,
 * and onPause calls it.
 */
package com.renrilin.horn.prank.funny.sound.activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.recording.RecordViewModel
import app.ui.recordSaveLauncher
import kotlinx.coroutines.launch
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.ActivityTaskRunnable
import app.ads.Analytics
import app.core.CallbackHandler
import app.adapters.SelectionListAdapter
import app.databinding.ActivityEditRecordBinding
import app.helpers.ActivityHelper
import app.ui.BaseNetworkActivity
import app.ui.EditRecordClickListener
import app.ui.PlaySoundCountdownTimer
import com.renrilin.horn.prank.funny.sound.R
import com.arthenica.mobileffmpeg.Config
import media.MediaPlayerHolder
import java.io.File

class EditRecordActivity : BaseNetworkActivity() {

    companion object {
        /**
         * Seeds duration and position before the player reports a length.
         */
        const val defaultValue = 0
    }

    /**
     * Lazy, so inflation waits for its first use in onCreate rather than running at construction.
     */
    val binding by lazy { ActivityEditRecordBinding.inflate(layoutInflater) }
    var isRecording = false
    var isPlaying = false
    var duration: Int = defaultValue
    lateinit var mediaPlayerHelper: MediaPlayerHolder
    var position = defaultValue
    var recordPath = ""
    var newRecordPath = ""
    /**
     * These lateinit fields are assigned in onCreate; handleFfmpegResult reads progressDialog and
     * mediaPlayerHelper, so both must be set before it runs.
     */
    lateinit var progressDialog: ProgressDialog
    lateinit var activityHelper: ActivityHelper
    var countDownTimer: CountDownTimer? = null
    var updateRunnable: ActivityTaskRunnable? = null
    var handler: Handler? = null
    val audioRecordViewModel by lazy { RecordViewModel(this, 0) }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)

        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.processing))
        progressDialog.setCancelable(false)

        handler = Handler(Looper.getMainLooper())
        updateRunnable = ActivityTaskRunnable(this, 8)
        // A zero delay still queues the task, so it runs on a later main-loop turn, after onCreate
        // returns.
        handler?.postDelayed(updateRunnable!!, 0)

        // The seek bar only shows progress and swallows touches
        binding.seekBar.isEnabled = false
        binding.seekBar.setOnTouchListener { v: View?, event: MotionEvent? -> true }

        activityHelper = ActivityHelper(this, 0)

        // The command reads recordPath and writes newRecordPath, so playback afterwards uses the
        // new file.
        recordPath = File(filesDir, "audioRecord.mp3").toString()
        newRecordPath = File(filesDir, "audioRecordNew.mp3").toString()

        mediaPlayerHelper = MediaPlayerHolder(this, 1)
        // The value playFile returns is used as the length; the seek bar max takes the same
        // number, so progress and length share units.
        duration = mediaPlayerHelper.playFile(recordPath)
        binding.durationView.setDuration(duration)
        binding.seekBar.max = duration

        // Uses the first entry of getVoiceEffects(), so that list must not be empty when this screen
        // opens.
        val cmd = repository.SoundRepository.buildEffectCommand(
            repository.SoundRepository.getVoiceEffects()[0],
            recordPath,
            newRecordPath
        )
        // Runs inside onCreate before the buttons are wired; on success duration is replaced by
        // the new file's length.
        handleFfmpegResult(cmd)

        // Each position the adapter reports is passed to a fresh CallbackHandler(this, 2).
        binding.rvEffects.adapter = SelectionListAdapter(
            this@EditRecordActivity,
            { position -> CallbackHandler(this, 2).invoke(position) }
        )

        // All five buttons share one listener class; only the number passed (0 to 4) differs
        // between them.
        binding.btnCancel.setOnClickListener(EditRecordClickListener(this, 0))
        binding.btnSave.setOnClickListener(EditRecordClickListener(this, 1))
        binding.btnPlay.setOnClickListener(EditRecordClickListener(this, 2))
        binding.btnNext.setOnClickListener(EditRecordClickListener(this, 3))
        binding.btnBack.setOnClickListener(EditRecordClickListener(this, 4))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The !! relies on onCreate having assigned updateRunnable.
        handler?.removeCallbacks(updateRunnable!!)
    }

    override fun onPause() {
        super.onPause()
        // Stops the player and the countdown timer while the screen is not in front.
        stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        // Removing first means the post from onCreate plus this one leave only a single queued
        // copy.
        handler?.removeCallbacks(updateRunnable!!)
        handler?.postDelayed(updateRunnable!!, 0)
    }

    override fun onBackPressed() {
        Analytics.logEvent(this, "click_back_edit_record")
        super.onBackPressed()
    }

    /**
     * Every branch dismisses progressDialog, so it closes whatever the result. Only a zero result
     * refreshes duration, its label and the seek bar maximum.
     */
    fun handleFfmpegResult(cmd: Array<String>) {
        val result = Config.a(cmd)
        val output = Config.b()
        // 0 means success, 255 means the command was cancelled
        when (result) {
            // Example: a result of 0 closes the dialog, plays newRecordPath and resizes the label
            // and seek bar to its length.
            0 -> {
                progressDialog.dismiss()
                duration = mediaPlayerHelper.playFile(newRecordPath)
                binding.durationView.setDuration(duration)
                binding.seekBar.max = duration
                Log.i("TAG123: FFMPEG", "Command execution completed successfully.")
            }

            255 -> {
                progressDialog.dismiss()
                Log.i("GetInfo", "Command execution cancelled by user.")
            }

            else -> {
                // Any other code, such as 1, logs the code together with output.
                progressDialog.dismiss()
                Log.i(
                    "TAG123: FFMPEG", String.format(
                        "Command execution failed with rc=%d and output=%s.",
                        result,
                        output
                    )
                )
            }
        }
    }

    /**
     * Asks a name for the recording, then saves it under that name.
     */
    fun showSaveDialog() {
        val nameInput = EditText(this)
        nameInput.setHint(R.string.record_name_hint)
        // Declared lateinit so the button lambda can capture dialog; show() assigns it before any
        // click can happen.
        lateinit var dialog: AlertDialog
        dialog = AlertDialog.Builder(this)
            .setTitle(R.string.save_record)
            .setView(nameInput)
            .setPositiveButton(R.string.record_save) { _, _ ->
                progressDialog.show()
                // The coroutine runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed.
                lifecycleScope.launch { recordSaveLauncher(this@EditRecordActivity, nameInput.text.toString(), dialog) }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    fun startPlayback() {
        isPlaying = true
        binding.btnPlay.setImageResource(R.drawable.ic_pause)
        // The completion lambda resets isPlaying and the icon when playback ends by itself.
        mediaPlayerHelper.playLink(newRecordPath) {
            isPlaying = false
            binding.btnPlay.setImageResource(R.drawable.ic_play)
        }
        // Cancelling first keeps a single timer running when play is pressed again.
        countDownTimer?.cancel()
        countDownTimer = PlaySoundCountdownTimer(this, duration.toLong()).start()
    }

    /**
     * Has no isPlaying check, so it runs even when nothing is playing, as happens from onPause.
     */
    fun stopPlayback() {
        isPlaying = false
        mediaPlayerHelper.stopPlayback()
        binding.btnPlay.setImageResource(R.drawable.ic_play)
        countDownTimer?.cancel()
    }
}
