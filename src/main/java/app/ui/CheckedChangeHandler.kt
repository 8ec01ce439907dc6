/*
 * Dispatches a checked-state change to one of three behaviours chosen by matchId, casting target
 * to the type that branch expects: 0 handles the loop switch on PlaySoundActivity, 1 saves the
 * vibration setting from SettingsFragment, and any other value forwards to a Chip. A wrong pairing
 * of target and matchId fails with ClassCastException at the cast.
 */
package app.ui

import android.content.Context
import android.widget.CompoundButton
import app.ads.Analytics
import app.screens.SettingsFragment
import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import com.google.android.material.chip.Chip
import state.ItemStateUtils
import tracking.FavoriteToggle

class CheckedChangeHandler(private val target: Any, private val matchId: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (matchId) {
            0 -> {
                target as PlaySoundActivity
                // When the launching intent carries SOUND_RECORD=true, one fixed event is logged.
                // Otherwise the event suffix comes from the shared category index; for example,
                // index 2 gives "_fart", passed with the prefix "click_loop_".
                if (target.intent.getBooleanExtra("SOUND_RECORD", false)) {
                    Analytics.logEvent(target, "click_loop_sound_create")
                } else {
                    // An index outside 0..11 stops playback and returns early. No event is sent,
                    // and the stopPlayback on the shared path below is not reached a second time.
                    val suffix = "_${
                        when (ItemStateUtils.categoryIndex) {
                            0 -> "air_horns"
                            5 -> "hair_clipper"
                            8 -> "thunder"
                            9 -> "broken"
                            10 -> "animal"
                            1 -> "count_down"
                            2 -> "fart"
                            3 -> "ghost"
                            4 -> "gun"
                            6 -> "halloween"
                            7 -> "snore"
                            11 -> "taser"
                            else -> {
                                target.stopPlayback()
                                return
                            }
                        }
                    }"
                    FavoriteToggle.toggleFavorite(
                        target.binding.tvSoundName,
                        StringBuilder("click_loop_"),
                        suffix,
                        target
                    )
                }
                // Both paths end by stopping playback, whichever way the switch moved.
                target.stopPlayback()
            }

            1 -> {
                target as SettingsFragment
                Analytics.logEvent(target.requireContext(), "click_vibration")
                // Every change, on or off, is logged first. The new state is then written to
                // KEY_VIBRATION with apply(), which persists it in the background.
                val sharedPref = target.requireContext().getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
                with(sharedPref.edit()) {
                    putBoolean("KEY_VIBRATION", isChecked)
                    apply()
                }
            }

            else -> {
                target as Chip
                // Forwards the same button and state to k's onCheckedChanged, and does nothing
                // when k is null.
                target.k?.onCheckedChanged(button, isChecked)
            }
        }
    }
}
