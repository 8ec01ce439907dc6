/*
 * Builds a shared callback whose behaviour is fixed by the constructor used. The ListSoundActivity
 * form opens a sound after the home interstitial. The PlaySoundActivity form fills the player from
 * the SoundDetail at position in a delivered list.
 */
package app.ui

import com.renrilin.horn.prank.funny.sound.activity.ListSoundActivity
import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import app.ads.Analytics
import model.SoundDetail

class SoundItemHandler private constructor(
    private val matchId: Int,
    private val position: Int,
    private val activity: BaseNetworkActivity
) : (Any?) -> Unit {

    constructor(position: Int, activity: PlaySoundActivity) : this(1, position, activity)

    constructor(activity: ListSoundActivity, position: Int) : this(0, position, activity)

    override fun invoke(value: Any?) {
        when (matchId) {
            0 -> {
                // Here the constructor's position is passed as the category and value as the item;
                // for example, category 2 and item 4.
                val selectedPosition = (value as Number).toInt()
                activity as ListSoundActivity
                Analytics.showInterstitial(
                    activity, Analytics.INTER_HOME,
                    SoundClickAction(activity, position, selectedPosition)
                )
            }

            else -> {
                // The delivered list must hold more than position entries, or the indexing below
                // throws.
                val data = value as List<SoundDetail>
                val detail = data[position]
                activity as PlaySoundActivity
                activity.filePath = detail.filePath
                activity.binding.tvSoundName.setText(detail.title)
                activity.binding.imgSound.setImageResource(detail.imageRes)
            }
        }
    }
}
