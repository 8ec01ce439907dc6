/*
 * A function object bound to a fragment and two parallel lists. Invoking it with a position
 * bundles them into a FavoritePlayAction, which Analytics.showInterstitial receives along with the
 * activity and the INTER_HOME placement.
 */
package app.core

import app.ads.Analytics
import app.recording.SoundFavorite
import app.screens.FavoritePlayAction
import app.screens.FavoriteSoundsFragment

/**
 * Click on a favourite (kind 1): the interstitial, then the player for that favourite. entries are
 * the stored favourites and items their catalogue sounds, at the same positions.
 */
class ItemClickHandler(
    val kind: Int,
    val fragment: FavoriteSoundsFragment,
    val entries: List<*>,
    val items: List<model.SoundEntry>,
) : (Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(position: Int) {
        // The unchecked cast does not check the elements, so a wrong element type fails only where
        // FavoritePlayAction reads it.
        Analytics.showInterstitial(
            fragment.requireActivity(),
            Analytics.INTER_HOME,
            FavoritePlayAction(fragment, entries as List<SoundFavorite>, position, items)
        )
    }
}
