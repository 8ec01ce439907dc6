/*
 * Chooses by index between building the play screen's binding and running small screen actions, so
 * one lambda class can serve several PlaySoundActivity callbacks. Index 0 inflates
 * activity_play_sound and checks each required child in a fixed order through
 * ViewLookup.findChild. It returns an ActivityPlaySoundBinding, or throws naming the first view it
 * could not find. Index 1 closes the screen, first reopening the sound list when the activity was
 * started with KEY_FROM_FAVORITE set. Index 2 delegates to onBackPressed, and index 3 and every
 * other index call stopPlayback; all action branches return Unit.
 */
package app.ui

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityPlaySoundBinding
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.ListSoundActivity
import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import com.airbnb.lottie.LottieAnimationView
import app.binding.ViewLookup

// Index 0 inflates the play screen's view binding; the other indexes run a screen action.
class PlaySoundActionLambda(val index: Int, val activity: PlaySoundActivity) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                // Inflating with a null parent and attachToRoot false returns the view detached,
                // so only the lookups below decide whether the binding can be built.
                val view = activity.layoutInflater.inflate(R.layout.activity_play_sound, null, false)
                // id always holds the ID of the lookup in progress, so a null result falls out of
                // the nested ifs with id naming that view; e.g. if btn_delay is missing, the
                // animation and btn_back checks pass, id is R.id.btn_delay, and the exception
                // reports that resource name.
                var id = R.id.animation
                val animation = ViewLookup.findChild(R.id.animation, view) as LottieAnimationView?
                if (animation != null) {
                    id = R.id.btn_back
                    val btnBack = ViewLookup.findChild(R.id.btn_back, view) as ImageView?
                    if (btnBack != null) {
                        id = R.id.btn_delay
                        val tvTimer = ViewLookup.findChild(R.id.btn_delay, view) as TextView?
                        if (tvTimer != null) {
                            id = R.id.cb_favorite
                            val cbFavorite = ViewLookup.findChild(R.id.cb_favorite, view) as AppCompatCheckBox?
                            if (cbFavorite != null) {
                                id = R.id.fl_banner
                                val flBanner = ViewLookup.findChild(R.id.fl_banner, view) as FrameLayout?
                                if (flBanner != null) {
                                    id = R.id.iv_sound
                                    val imgSound = ViewLookup.findChild(R.id.iv_sound, view) as ImageView?
                                    if (imgSound != null) {
                                        id = R.id.line
                                        val line: View? = ViewLookup.findChild(R.id.line, view)
                                        if (line != null) {
                                            // The inflated view itself becomes the binding's root;
                                            // if the layout's top element is not a LinearLayout,
                                            // this cast throws ClassCastException instead of the
                                            // missing-view exception.
                                            val root = view as LinearLayout
                                            id = R.id.rcv_sound
                                            val soundList = ViewLookup.findChild(R.id.rcv_sound, view) as RecyclerView?
                                            if (soundList != null) {
                                                id = R.id.switch_loop
                                                val switchOption = ViewLookup.findChild(R.id.switch_loop, view) as Switch?
                                                if (switchOption != null) {
                                                    id = R.id.text_countdown
                                                    val tvCountdown = ViewLookup.findChild(R.id.text_countdown, view) as TextView?
                                                    if (tvCountdown != null) {
                                                        id = R.id.tv_title
                                                        val tvSoundName = ViewLookup.findChild(R.id.tv_title, view) as TextView?
                                                        if (tvSoundName != null) {
                                                            // Reached only when all eleven lookups returned
                                                            // non-null; the arguments follow the binding
                                                            // constructor's order with the root first, so adding
                                                            // a view to the layout means adding a check and an
                                                            // argument in the same position.
                                                            return ActivityPlaySoundBinding(
                                                                root, animation, btnBack, tvTimer, cbFavorite,
                                                                flBanner, imgSound, line, soundList,
                                                                switchOption, tvCountdown, tvSoundName
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed lookup ends here; getResourceName turns the integer ID into its
                // package:type/name form for the message.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            1 -> {
                // The extra defaults to false when absent, so only callers that set
                // KEY_FROM_FAVORITE get the list screen started before this activity finishes.
                if (activity.intent.getBooleanExtra("KEY_FROM_FAVORITE", false)) {
                    activity.startActivity(Intent(activity, ListSoundActivity::class.java))
                }
                activity. finish()
                return Unit
            }
            2 -> {
                activity.onBackPressed()
                return Unit
            }
            // Index 3 and the default branch do the same thing, so any index above 2 stops
            // playback.
            3 -> {
                activity. stopPlayback()
                return Unit
            }
            else -> {
                activity. stopPlayback()
                return Unit
            }
        }
    }
}
