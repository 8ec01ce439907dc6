package app.ui

import android.os.Environment
import com.renrilin.horn.prank.funny.sound.activity.EditRecordActivity
import repository.SoundRepository
import model.SoundDetail
import state.ItemStateUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun saveRecording(activity: EditRecordActivity, fileName: String) {
    val binding = activity.audioRecordViewModel
    // position must be a valid index into the record icons, or this throws.
    val value = SoundRepository.getVoiceEffects()[activity.position].imageResId

    // Wall-clock time at save, passed as the fifth SoundDetail argument.
    val duration = System.currentTimeMillis()
    // Names are unique only to the second; a second save within that second makes copyTo throw,
    // since it does not overwrite.
    val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
    val currentDateAndTime = sdf.format(Date())
    val stringBuilder = StringBuilder()
    stringBuilder.append("audio_")
    stringBuilder.append(currentDateAndTime)
    stringBuilder.append(".wav")
    val outputFile = stringBuilder.toString()

    val storageDir = File(activity.getExternalFilesDir(Environment.DIRECTORY_DCIM), "AirHorn/RecordAudio")
    if (!storageDir.exists()) {
        storageDir.mkdirs()
    }

    val outputFilePath = File(storageDir, outputFile)
    // The edited take (newRecordPath) is saved; copyTo throws if it is missing, so the temp files
    // are deleted only after a successful copy.
    val tempFile = File(activity.newRecordPath)

    // Copy temp file content to the new file
    tempFile.copyTo(outputFilePath)

    // Delete temp files
    if (tempFile.exists()) {
        tempFile.delete()
    }
    val newRecordingFile = File(activity.recordPath)
    if (newRecordingFile.exists()) {
        newRecordingFile.delete()
    }

    val soundDetail = SoundDetail(0, fileName, value, outputFilePath.absolutePath, duration)
    binding.insert(soundDetail)
    // Marks the record list as changed after the insert.
    ItemStateUtils.recordsUpdated = true
    // The record screen under the editor closes when it is shown again (its file is gone).
    ItemStateUtils.recordClosed = true
}
