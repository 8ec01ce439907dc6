/*
 * Runs after the home interstitial for a tapped sound. It launches PlaySoundActivity, records the
 * chosen category and item in ItemStateUtils, logs a click event built from the sound's display
 * name, and clears that item's new-flag in my_preferences. The category comes from currentCategory
 * and the item from selectedPosition.
 */
package app.ui

import android.content.Context
import android.content.Intent
import app.ads.Analytics
import repository.SoundRepository
import com.renrilin.horn.prank.funny.sound.activity.ListSoundActivity
import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import state.ItemStateUtils

class SoundClickAction(
    private val activity: ListSoundActivity,
    private val currentCategory: Int,
    private val selectedPosition: Int,
) : () -> Unit {

    override fun invoke() {
        // The launch is requested before the shared indices are written, all within this one call.
        activity.startActivity(Intent(activity, PlaySoundActivity::class.java))

        // Đặt index của category và item cho playback
        ItemStateUtils.categoryIndex = currentCategory
        ItemStateUtils.itemIndex = selectedPosition

        // Lấy state hiện tại
        val state = ItemStateUtils.categoryIndex

        // The event name is "click_" plus the sound's display name, then a 1-based item number for
        // categories 2, 3, 5, 7 and 8, then the category suffix. For example, category 2, item 0
        // named Fart gives click_Fart1_fart.
        val eventName = when (state) {
            0 -> "click_${activity.getString(SoundRepository.getSounds(ItemStateUtils.categoryIndex)[ItemStateUtils.itemIndex].nameRes)}_air_horns"
            5 -> "click_${activity.getString(SoundRepository.getSounds(ItemStateUtils.categoryIndex)[ItemStateUtils.itemIndex].nameRes)}${ItemStateUtils.itemIndex + 1}_hair_clipper"
            8 -> "click_${activity.getString(SoundRepository.getSounds(ItemStateUtils.categoryIndex)[ItemStateUtils.itemIndex].nameRes)}${ItemStateUtils.itemIndex + 1}_thunder"
            9 -> "click_${activity.getString(SoundRepository.getSounds(ItemStateUtils.categoryIndex)[ItemStateUtils.itemIndex].nameRes)}_broken"
            10 -> "click_${activity.getString(SoundRepository.getSounds(ItemStateUtils.categoryIndex)[ItemStateUtils.itemIndex].nameRes)}_animal"
            1 -> "click_${activity.getString(SoundRepository.getSounds(ItemStateUtils.categoryIndex)[ItemStateUtils.itemIndex].nameRes)}_count_down"
            2 -> "click_${activity.getString(SoundRepository.getSounds(ItemStateUtils.categoryIndex)[ItemStateUtils.itemIndex].nameRes)}${ItemStateUtils.itemIndex + 1}_fart"
            3 -> "click_${activity.getString(SoundRepository.getSounds(ItemStateUtils.categoryIndex)[ItemStateUtils.itemIndex].nameRes)}${ItemStateUtils.itemIndex + 1}_ghost"
            4 -> "click_${activity.getString(SoundRepository.getSounds(ItemStateUtils.categoryIndex)[ItemStateUtils.itemIndex].nameRes)}_gun"
            6 -> "click_${activity.getString(SoundRepository.getSounds(ItemStateUtils.categoryIndex)[ItemStateUtils.itemIndex].nameRes)}_halloween"
            7 -> "click_${activity.getString(SoundRepository.getSounds(ItemStateUtils.categoryIndex)[ItemStateUtils.itemIndex].nameRes)}${ItemStateUtils.itemIndex + 1}_snore"
            11 -> "click_${activity.getString(SoundRepository.getSounds(ItemStateUtils.categoryIndex)[ItemStateUtils.itemIndex].nameRes)}_taser"
            else -> null // Trường hợp không hợp lệ
        }

        // Chỉ gọi logEvent 1 lần nếu eventName không null
        eventName?.let {
             Analytics.logEvent(activity, it)
        }

        // The new-flag key joins the sound type's key and the list position; for key K at position
        // 3 it is STATE_NEWK_3, which is stored as false.
        val currentSoundType = activity.sounds[selectedPosition].type
        val sharedPref = activity.getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putBoolean("STATE_NEW" + currentSoundType.key + "_" + selectedPosition, false)
            apply()
        }
    }
}
