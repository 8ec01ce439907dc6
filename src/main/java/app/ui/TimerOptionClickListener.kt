/*
 * Handles the delay options of PlaySoundActivity's timer popup, with one listener per option
 * chosen by index. Each option logs an analytics event, adding a _sound_create suffix when the
 * activity was opened with SOUND_RECORD set. It then calls startCountdown with a view from
 * bindingPopUp and a delay in milliseconds, recolours the timer button and dismisses the popup.
 * Index 0 passes 0 ms with its own colour. Indexes 1 to 6 pass 5 s, 10 s, 30 s, 45 s, 1 min and 2
 * min, and any other index passes 5 min.
 */
package app.ui

import android.graphics.Color
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.ads.Analytics
import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import com.google.android.gms.internal.ads.He

class TimerOptionClickListener(
    val activity: PlaySoundActivity,
    val bindingPopUp: He,
    val popupWindow: PopupWindow,
    val index: Int
) : View.OnClickListener  {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // SOUND_RECORD defaults to false, so callers that don't set it log the plain event
                // names.
                if (activity.intent.getBooleanExtra("SOUND_RECORD", false)) {
                    Analytics.logEvent(activity, "click_play_after_off_sound_create")
                } else {
                    Analytics.logEvent(activity, "click_play_after_off")
                }
                // A delay of 0 ms is the option logged as off.
                activity. startCountdown(bindingPopUp.l as TextView, 0)
                // The off option gets its own colour; every timed option below sets one shared
                // colour on tvTimer, so the button shows whether a delay is active.
                activity.binding.tvTimer.setTextColor(Color.parseColor("#D4ABCB"))
                // The popup is dismissed only after the countdown call, and every branch does the
                // same.
                popupWindow.dismiss()
            }
            1 -> {
                if (activity.intent.getBooleanExtra("SOUND_RECORD", false)) {
                    Analytics.logEvent(activity, "click_play_after_5s_sound_create")
                } else {
                    Analytics.logEvent(activity, "click_play_after_5s")
                }
                // Delays are in milliseconds and match the event names, e.g. 5000 ms is 5 s and
                // 120000 ms is 2 min.
                activity. startCountdown(bindingPopUp.k as TextView, 5000)
                activity.binding.tvTimer.setTextColor(Color.parseColor("#EF8042"))
                popupWindow.dismiss()
            }
            2 -> {
                if (activity.intent.getBooleanExtra("SOUND_RECORD", false)) {
                    Analytics.logEvent(activity, "click_play_after_10s_sound_create")
                } else {
                    Analytics.logEvent(activity, "click_play_after_10s")
                }
                activity. startCountdown(bindingPopUp.d as TextView, 10000)
                activity.binding.tvTimer.setTextColor(Color.parseColor("#EF8042"))
                popupWindow.dismiss()
            }
            3 -> {
                if (activity.intent.getBooleanExtra("SOUND_RECORD", false)) {
                    Analytics.logEvent(activity, "click_play_after_30s_sound_create")
                } else {
                    Analytics.logEvent(activity, "click_play_after_30s")
                }
                activity. startCountdown(bindingPopUp.h as TextView, 30000)
                activity.binding.tvTimer.setTextColor(Color.parseColor("#EF8042"))
                popupWindow.dismiss()
            }
            4 -> {
                if (activity.intent.getBooleanExtra("SOUND_RECORD", false)) {
                    Analytics.logEvent(activity, "click_play_after_45s_sound_create")
                } else {
                    Analytics.logEvent(activity, "click_play_after_45s")
                }
                activity. startCountdown(bindingPopUp.i as TextView, 45000)
                activity.binding.tvTimer.setTextColor(Color.parseColor("#EF8042"))
                popupWindow.dismiss()
            }
            5 -> {
                if (activity.intent.getBooleanExtra("SOUND_RECORD", false)) {
                    Analytics.logEvent(activity, "click_play_after_1m_sound_create")
                } else {
                    Analytics.logEvent(activity, "click_play_after_1m")
                }
                activity. startCountdown(bindingPopUp.f as TextView, 60000)
                activity.binding.tvTimer.setTextColor(Color.parseColor("#EF8042"))
                popupWindow.dismiss()
            }
            6 -> {
                if (activity.intent.getBooleanExtra("SOUND_RECORD", false)) {
                    Analytics.logEvent(activity, "click_play_after_2m_sound_create")
                } else {
                    Analytics.logEvent(activity, "click_play_after_2m")
                }
                activity. startCountdown(bindingPopUp.g as TextView, 120000)
                activity.binding.tvTimer.setTextColor(Color.parseColor("#EF8042"))
                popupWindow.dismiss()
            }
            else -> {
                if (activity.intent.getBooleanExtra("SOUND_RECORD", false)) {
                    Analytics.logEvent(activity, "click_play_after_5m_sound_create")
                } else {
                    Analytics.logEvent(activity, "click_play_after_5m")
                }
                // The default covers every index above 6, so an unexpected index starts a 5-minute
                // delay (300000 ms) rather than failing.
                activity. startCountdown(bindingPopUp.j as TextView, 300000)
                activity.binding.tvTimer.setTextColor(Color.parseColor("#EF8042"))
                popupWindow.dismiss()
            }
        }
    }
}
