/*
 * Declares the favourite-sound reads and writes. SoundFavoriteDatabase.soundFavoriteDao hands out
 * the instance, and FavoriteSaver calls insert or delete on it off the main thread.
 */
package app.recording

import androidx.lifecycle.LiveData

/** Access to the favourite sounds. */
interface SoundFavoriteDao {
    fun insert(entry: SoundFavorite)

    fun delete(entry: SoundFavorite)

    /** Every favourite, in the order they were saved; refreshed when the table changes. */
    fun getAll(): LiveData<List<SoundFavorite>>

    /** One row, true when the sound with this id is a favourite. */
    fun isFavoriteSoundById(id: Int): List<Boolean>
}
