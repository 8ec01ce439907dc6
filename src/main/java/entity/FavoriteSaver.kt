package entity

import app.recording.SoundEntry
import app.recording.SoundFavoriteDao
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import repository.SoundRepository
import state.ItemStateUtils

/**
 * The coroutine the player launches when it leaves with a changed favourite box: stores the
 * selected sound as a favourite when checked, removes it otherwise. It finishes even when the
 * player is closed meanwhile.
 */
class FavoriteSaver(
    private val checked: Boolean,
    private val dao: SoundFavoriteDao,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val category = ItemStateUtils.categoryIndex
        val index = ItemStateUtils.itemIndex
        val entry = SoundEntry(SoundRepository.getSounds(category)[index].id, category, index)
        withContext(NonCancellable + Dispatchers.IO) {
            if (checked) dao.insert(entry) else dao.delete(entry)
        }
    }
}
