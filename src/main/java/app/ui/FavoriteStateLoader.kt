package app.ui

import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import com.renrilin.horn.prank.funny.sound.database.SoundFavoriteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the favorite flag on the IO dispatcher, then updates the checkbox; an empty result means
 * false.
 */
suspend fun loadFavoriteState(activity: PlaySoundActivity) {
    val dao = SoundFavoriteDatabase.getInstance(activity).favoriteDao()
    activity.wasFavorite = withContext(Dispatchers.IO) {
        dao.isFavoriteSoundById(activity.soundItem.id).firstOrNull()
    } ?: false
    activity.binding.favoriteCheck.isChecked = activity.wasFavorite
}
