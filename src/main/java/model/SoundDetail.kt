package model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved recording, a row of the audio_record table: its name, icon, file and save time.
 */
@Entity(tableName = "audio_record")
data class SoundDetail(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val title: String,
    val imageRes: Int,
    val filePath: String,
    val time: Long
)
