/*
 * Runs after a category click: it writes type.key to ItemStateUtils.categoryIndex and then starts
 * ListSoundActivity. The index is written first, so it is set before the new activity starts.
 */
package app.actions

import android.content.Intent
import app.screens.CategoriesFragment
import com.renrilin.horn.prank.funny.sound.activity.ListSoundActivity
import enums.SoundType
import state.ItemStateUtils

/**
 * What a category click on the home grid does once the interstitial is done (kind 1): selects the
 * category and opens its sound list.
 */
class ItemClickAction(val kind: Int, val type: SoundType, val fragment: CategoriesFragment) : () -> Unit {
    override fun invoke() {
        ItemStateUtils.categoryIndex = type.key
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        fragment.startActivity(Intent(fragment.requireContext(), ListSoundActivity::class.java))
    }
}
