/*
 * Turns the player's favourite box state into one insert or one delete on the favourite table.
 */
package entity

import app.recording.SoundFavorite
import app.recording.SoundFavoriteDao
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import repository.SoundRepository

/**
 * The coroutine the player launches when it leaves with a changed favourite box: stores the sound
 * the player showed as a favourite when checked, removes it otherwise. It finishes even when the
 * player is closed meanwhile.
 */
class FavoriteSaver(
    private val checked: Boolean,
    private val dao: SoundFavoriteDao,
    private val sound: model.SoundEntry,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val category = sound.type.key
        // Stores the sound's place in its category list. For example, the GUN sound with id 402
        // gives category 4 and index 2. indexOf uses data-class equality and gives -1 when the
        // sound is not in the list.
        val entry = SoundFavorite(sound.id, category, SoundRepository.getSounds(category).indexOf(sound))
        // NonCancellable lets the write finish even if the launching scope is cancelled.
        // Dispatchers.IO moves the blocking DAO call off the calling thread.
        withContext(NonCancellable + Dispatchers.IO) {
            if (checked) dao.insert(entry) else dao.delete(entry)
        }
    }
}
