/*
 * Looks up whether the player's current sound is a favourite and copies the answer into the
 * activity's wasFavorite flag and favourite checkbox; FavoriteStateLoader wraps that function as a
 * suspend block taking a CoroutineScope.
 */
package app.ui

import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import com.renrilin.horn.prank.funny.sound.database.SoundFavoriteDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFavoriteState(activity: PlaySoundActivity) {
    val dao = SoundFavoriteDatabase.getInstance(activity).soundFavoriteDao()
    activity.wasFavorite = withContext(Dispatchers.IO) {
        // The query runs on the IO dispatcher, and an empty result makes firstOrNull return null,
        // which the elvis turns into false.
        dao.isFavoriteSoundById(activity.sound.id).firstOrNull()
    } ?: false
    activity.binding.cbFavorite.isChecked = activity.wasFavorite
}

/** The coroutine the player launches on create to show the sound's favourite state. */
class FavoriteStateLoader(
    private val activity: PlaySoundActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and the constructor's continuation are ignored; each call simply loads the state
     * for the activity given at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadFavoriteState(activity)
}
