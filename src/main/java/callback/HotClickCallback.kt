/*
 * Forwards a hot-tab click to SoundSelectAction with the full ordered list and the position. That
 * action runs only after the home interstitial.
 */
package callback

import app.ads.Analytics
import app.screens.HotSoundsFragment
import app.screens.SoundSelectAction
import model.SoundEntry

/**
 * Click on a row of the hot tab (kind 3): the interstitial, then the player for that sound.
 */
class HotClickCallback(
    val kind: Int,
    val fragment: HotSoundsFragment,
    val sounds: List<SoundEntry>,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // requireActivity throws if the fragment is no longer attached when the click arrives.
        Analytics.showInterstitial(fragment.requireActivity(), Analytics.INTER_HOME, SoundSelectAction(fragment, sounds, position))
    }
}
