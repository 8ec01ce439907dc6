/*
 * Opens the play screen for a tapped sound and records in ItemStateUtils which sound was chosen.
 * The category is the sound's type key, and the item index is the sound's position in
 * SoundRepository's list for that key.
 */
package app.screens

import android.content.Intent
import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import state.ItemStateUtils
import repository.SoundRepository

class SoundSelectAction(
    private val fragment: HotSoundsFragment,
    private val sounds: List<model.SoundEntry>,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(
            Intent(
                fragment.requireContext(), PlaySoundActivity::class.java
            ).putExtra("KEY_FROM_FAVORITE", true)
        )
        ItemStateUtils.categoryIndex = sounds[position].type.key
        // indexOf compares with equals and gives -1 when no entry in that category's list matches.
        ItemStateUtils.itemIndex = SoundRepository.getSounds(
            sounds[position].type.key
        ).indexOf(sounds[position])
    }
}
