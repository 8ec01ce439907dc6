/*
 * Handles three buttons on PlaySoundActivity, chosen by matchId: 0 shows the play-sound
 * interstitial with a PlaySoundActionLambda as its continuation, 1 sends the favorite click event,
 * and any other value opens the timer popup. The popup branch inflates layout_popup_timer_options
 * and requires all eight option views. It keeps them in an He instance, places the window above
 * the timer label and wires each option to a TimerOptionClickListener that shares the binding and
 * window. The up arrow set on opening is reset by PopupDismissListener, so the two must stay
 * paired.
 */
package app.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.ads.Analytics
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import com.google.android.gms.internal.ads.He
import app.binding.ViewLookup
import compat.DrawableLoader
import state.ItemStateUtils
import tracking.FavoriteToggle

class SoundButtonClickListener(private val matchId: Int, private val activity: PlaySoundActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (matchId) {
            0 -> {
                Analytics.showInterstitial(activity, Analytics.INTER_PLAY_SOUND, PlaySoundActionLambda(2, activity))
            }

            1 -> {
                // Uses the same suffix table as the loop switch in CheckedChangeHandler, but with
                // the prefix "click_favorite_"; for category 11 the call receives
                // "click_favorite_" and "_taser".
                if (activity.intent.getBooleanExtra("SOUND_RECORD", false)) {
                    Analytics.logEvent(activity, "click_favorite_sound_create")
                } else {
                    // An unknown category index returns without sending anything; unlike the loop
                    // switch, nothing else runs in this branch.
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
                                return
                            }
                        }
                    }"
                    FavoriteToggle.toggleFavorite(
                        activity.binding.tvSoundName,
                        StringBuilder("click_favorite_"),
                        suffix,
                        activity
                    )
                }
            }

            else -> {
                val popupView = activity.layoutInflater.inflate(R.layout.layout_popup_timer_options, null, false)
                // The root is cast straight to FrameLayout, so a layout with another root type
                // fails here before any lookup.
                val rootView = popupView as FrameLayout
                // Id reported when a required option view is missing
                var missingId = R.id.tv_10s
                // Each lookup sets missingId first, so the first absent option is the one named in
                // the exception thrown below. For example, if tv_2m is missing, missingId still
                // holds R.id.tv_2m.
                val option1 = ViewLookup.findChild(R.id.tv_10s, popupView) as TextView?
                if (option1 != null) {
                    missingId = R.id.tv_1m
                    val option2 = ViewLookup.findChild(R.id.tv_1m, popupView) as TextView?
                    if (option2 != null) {
                        missingId = R.id.tv_2m
                        val option3 = ViewLookup.findChild(R.id.tv_2m, popupView) as TextView?
                        if (option3 != null) {
                            missingId = R.id.tv_30s
                            val option4 = ViewLookup.findChild(R.id.tv_30s, popupView) as TextView?
                            if (option4 != null) {
                                missingId = R.id.tv_45s
                                val option5 = ViewLookup.findChild(R.id.tv_45s, popupView) as TextView?
                                if (option5 != null) {
                                    missingId = R.id.tv_5m
                                    val option6 = ViewLookup.findChild(R.id.tv_5m, popupView) as TextView?
                                    if (option6 != null) {
                                        missingId = R.id.tv_5s
                                        val option7 = ViewLookup.findChild(R.id.tv_5s, popupView) as TextView?
                                        if (option7 != null) {
                                            missingId = R.id.tv_off
                                            val option8 = ViewLookup.findChild(R.id.tv_off, popupView) as TextView?
                                            if (option8 != null) {
                                                // Both b and c receive the root, and d through l
                                                // receive the options in lookup order. The click
                                                // wiring below reads the options back from these
                                                // fields, so the assignments and the wiring must
                                                // agree.
                                                val popupBinding = He()
                                                popupBinding.b = rootView
                                                popupBinding.c = rootView
                                                popupBinding.d = option1
                                                popupBinding.f = option2
                                                popupBinding.g = option3
                                                popupBinding.h = option4
                                                popupBinding.i = option5
                                                popupBinding.j = option6
                                                popupBinding.k = option7
                                                popupBinding.l = option8

                                                // Measuring with zero specs, which means unspecified
                                                // mode, fills measuredWidth and measuredHeight
                                                // before the popup is shown; the offsets below
                                                // depend on them.
                                                rootView.measure(0, 0)
                                                // The true argument makes the window focusable, so
                                                // it takes key events such as Back while open.
                                                val popupWindow = PopupWindow(
                                                    rootView, ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT, true
                                                )
                                                // A ColorDrawable of 0 is fully transparent, so only
                                                // the inflated layout's own background shows.
                                                popupWindow.setBackgroundDrawable(ColorDrawable(0))
                                                // Immersive full-screen flags for the popup content
                                                popupWindow.contentView.systemUiVisibility = 5894
                                                // showAsDropDown places the popup below the anchor,
                                                // so shifting it up by both heights puts it directly
                                                // above tvTimer. With a 300 px popup and a 60 px
                                                // label, yOffset is -360.
                                                val yOffset = -rootView.measuredHeight - activity.binding.tvTimer.height
                                                // Centers the popup horizontally over the label: a
                                                // 200 px label and a 120 px popup give 100 - 60 =
                                                // 40.
                                                val xOffset = activity.binding.tvTimer.width / 2 - rootView.measuredWidth / 2

                                                popupWindow.showAsDropDown(activity.binding.tvTimer, xOffset, yOffset)
                                                // The up arrow marks the popup as open;
                                                // PopupDismissListener swaps it back to ic_down.
                                                activity.binding.tvTimer.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                    null, null,
                                                    DrawableLoader.getDrawable(activity, R.drawable.ic_up), null
                                                )

                                                // The option indices 0 to 7 below follow duration
                                                // order: tv_off, tv_5s, tv_10s, tv_30s, tv_45s,
                                                // tv_1m, tv_2m and tv_5m, read from fields l, k, d,
                                                // h, i, f, g and j respectively.
                                                popupWindow.setOnDismissListener(PopupDismissListener(activity))

                                                (popupBinding.l as TextView).setOnClickListener(TimerOptionClickListener(activity, popupBinding, popupWindow, 0))
                                                (popupBinding.k as TextView).setOnClickListener(TimerOptionClickListener(activity, popupBinding, popupWindow, 1))
                                                (popupBinding.d as TextView).setOnClickListener(TimerOptionClickListener(activity, popupBinding, popupWindow, 2))
                                                (popupBinding.h as TextView).setOnClickListener(TimerOptionClickListener(activity, popupBinding, popupWindow, 3))
                                                (popupBinding.i as TextView).setOnClickListener(TimerOptionClickListener(activity, popupBinding, popupWindow, 4))
                                                (popupBinding.f as TextView).setOnClickListener(TimerOptionClickListener(activity, popupBinding, popupWindow, 5))
                                                (popupBinding.g as TextView).setOnClickListener(TimerOptionClickListener(activity, popupBinding, popupWindow, 6))
                                                (popupBinding.j as TextView).setOnClickListener(TimerOptionClickListener(activity, popupBinding, popupWindow, 7))
                                                // Returning here means the shared exception below is
                                                // reached only when some lookup failed.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached from any failed lookup; the name is resolved through the resources of
                // the inflated popup view.
                val resourceName = popupView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }
}
