package app.screens

import android.content.Context
import android.content.Intent
import app.recording.SoundFavorite
import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import state.ItemStateUtils

class FavoritePlayAction(
    private val fragment: FavoriteSoundsFragment,
    private val sounds: List<SoundFavorite>,
    private val position: Int,
    private val items: List<model.SoundEntry>
) : Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(
            Intent(
                fragment.requireContext(),
                PlaySoundActivity::class.java
            ).putExtra("KEY_FROM_FAVORITE", true)
        )
        // position must be a valid index into both sounds and items, or this throws.
        ItemStateUtils.categoryIndex = sounds[position].category
        ItemStateUtils.itemIndex = sounds[position].index

        val type = items[position].type
        val state =
            fragment.requireContext().getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
        // Clears the "new" flag for this entry. The key joins the type key and the sound's index in
        // its category, e.g. type key 3 at index 5 gives "STATE_NEW3_5". apply() writes to disk in
        // the background.
        with(state.edit()) {
            putBoolean("STATE_NEW${type.key}_${sounds[position].index}", false)
            apply()
        }
    }
}
