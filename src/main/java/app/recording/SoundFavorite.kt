package app.recording

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A favourite sound, a row of the sound_favorite table: the catalogue sound's id and where it is
 * in the catalogue (category number and index in that category).
 */
@Entity(tableName = "sound_favorite")
data class SoundFavorite(
    @PrimaryKey val id: Int,
    val category: Int,
    @ColumnInfo(name = "index") val index: Int,
)
