/*
 * Handles the record screen's buttons, chosen by index, and drives the recorder state held on
 * RecordActivity through its hasRecording, isRecording and isPlaying flags. Index 0 is the main
 * button: without RECORD_AUDIO it asks for permissions, before a recording exists it starts or
 * stops recording, and once one exists it starts playback or resets. Index 1 deletes the audio
 * file and gives Analytics a lambda that calls onBackPressed. Index 2 opens EditRecordActivity
 * with the file path, and any other index deletes the file and restores the empty record state.
 * Recording and playback each store a new RecordCountdownTimer in the activity's timer field and
 * start it.
 */
package app.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat.checkSelfPermission
import app.ads.Analytics
import app.anim.onStartAnimationSmall1
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.EditRecordActivity
import com.renrilin.horn.prank.funny.sound.activity.RecordActivity
import java.io.File
import java.io.IOException

class RecordClickListener(val recordActivity: RecordActivity, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                Analytics.logEvent(recordActivity, "click_record")
                if (checkSelfPermission(
                        recordActivity,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // hasRecording decides the button's role: false means record or stop
                    // recording, true means play or stop playing the file at audioFilePath.
                    if (!recordActivity.hasRecording) {
                        // isRecording toggles on each press; the first press starts recording and
                        // the next one goes to stopRecording.
                        if (!recordActivity.isRecording) {
                            // The flag is set before the recorder is built, so the catch below has
                            // to clear it again when prepare fails.
                            recordActivity.isRecording = true
                            recordActivity.binding.root.onStartAnimationSmall1(null)
                            recordActivity.binding.ltvRecord.playAnimation()
                            // The timer gets 1 here and 0 for playback; the new instance replaces
                            // whatever the field held and is then started.
                            recordActivity. timer = RecordCountdownTimer(recordActivity, 1)
                            recordActivity. timer!!.start()
                            // MediaRecorder needs this order: audio source, then output format,
                            // then output file and encoder, then prepare before start; calls out
                            // of order throw IllegalStateException.
                            recordActivity.recorder = MediaRecorder().apply {
                                setAudioSource(MediaRecorder.AudioSource.MIC)
                                setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
                                setOutputFile(recordActivity.audioFilePath)
                                setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT)

                                try {
                                    prepare()
                                    start()
                                } catch (e: IOException) {
                                    // A failed prepare is logged, not rethrown, and nothing is
                                    // started: the recorder is released and the recording undone.
                                    Log.e("TAG123", "prepare() failed: $e")
                                    release()
                                    recordActivity.isRecording = false
                                    recordActivity.timer?.cancel()
                                    recordActivity.binding.ltvRecord.pauseAnimation()
                                }
                            }
                        } else {
                            recordActivity.stopRecording()
                        }
                    } else {
                        // With a recording present, isPlaying toggles: a press during playback
                        // resets the UI, otherwise playback starts.
                        if (recordActivity.isPlaying) {
                            recordActivity.resetUi()
                        } else {
                            // The play animation takes the place of the record animation and
                            // image, and the button shows the stop image for as long as playback
                            // lasts.
                            recordActivity.isPlaying = true
                            recordActivity.binding.root.onStartAnimationSmall1(null)
                            recordActivity.binding.btnRecord.setImageResource(R.drawable.bg_stop)
                            recordActivity.binding.ltvPlay.visibility = View.VISIBLE
                            recordActivity.binding.ltvPlay.playAnimation()
                            // Progress is set to 0 so the play animation is shown from its
                            // beginning.
                            recordActivity.binding.ltvPlay.progress = 0f
                            recordActivity.binding.ltvRecord.visibility = View.INVISIBLE
                            recordActivity.binding.imgRecord.visibility = View.INVISIBLE
                            recordActivity. timer = RecordCountdownTimer(recordActivity, 0)
                            recordActivity.timer!!.start()
                            // The callback given to playLink runs RecordBindingLambda with index
                            // 2, which calls resetUi, the same reset a second press triggers.
                            recordActivity.mediaPlayerHelper.playLink(recordActivity.audioFilePath) { RecordBindingLambda(recordActivity, 2).invoke() }
                        }
                    }
                } else {
                    // Reached only when RECORD_AUDIO is not granted; the storage permissions are
                    // asked for in the same request.
                    val permissions = arrayOf(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE

                    )
                    if (checkSelfPermission(
                            recordActivity,
                            Manifest.permission.RECORD_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(
                            recordActivity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(
                            recordActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // The outcome comes back to the activity's onRequestPermissionsResult
                        // tagged with permissionRequestCode.
                        ActivityCompat.requestPermissions(
                            recordActivity,
                            permissions,
                            recordActivity.permissionRequestCode
                        )
                    }
                }
            }
            1 -> {
                // A missing file is not treated as an error; deletion is simply skipped.
                val file = File(recordActivity.audioFilePath)
                if (file.exists()) {
                    file.delete()
                }
                // The RecordBindingLambda with index 1 calls onBackPressed when Analytics invokes
                // it.
                Analytics.logEventWithCallback(recordActivity, Analytics.deleteEvent, RecordBindingLambda(recordActivity, 1))
            }
            2 -> {
                // The edit screen receives only the path under KEY_LINK_SOUND, so the file must
                // still exist when it opens.
                recordActivity.startActivity(
                    Intent(
                        recordActivity,
                        EditRecordActivity::class.java
                    ).putExtra("KEY_LINK_SOUND", recordActivity.audioFilePath)
                )
                Analytics.logEvent(recordActivity, "click_done_record")
            }
            else -> {
                // Deletes the file and clears hasRecording and isPlaying, so the next press of the
                // main button starts a new recording.
                Analytics.logEvent(recordActivity, "click_record_again")
                val file = File(recordActivity.audioFilePath)
                if (file.exists()) {
                    file.delete()
                }
                recordActivity.hasRecording = false
                recordActivity.isPlaying = false
                // The views go back to the initial record state: the record animation is rewound
                // and shown, the status is cleared, and the next and reset buttons are hidden.
                recordActivity.binding.ltvRecord.visibility = View.VISIBLE
                recordActivity.binding.ltvRecord.progress = 0f
                recordActivity.binding.ltvPlay.visibility = View.INVISIBLE
                recordActivity.binding.tvStatus.text = ""
                recordActivity.binding.btnNext.visibility = View.INVISIBLE
                recordActivity.binding.btnReset.visibility = View.INVISIBLE
                recordActivity.binding.btnRecord.setImageResource(R.drawable.bt_record)
            }
        }
    }
}
