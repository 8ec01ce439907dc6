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
import com.renrilin.horn.prank.funny.sound.activity.ListSoundActivity
import com.renrilin.horn.prank.funny.sound.activity.PlaySoundActivity
import com.airbnb.lottie.LottieAnimationView
import app.binding.ViewLookup

// Index 0 inflates the play screen's view binding; the other indexes run a screen action.
class PlaySoundActionLambda(val index: Int, val activity: PlaySoundActivity) : () -> Any {
    /**
     * Returns the binding for index 0 and Unit for every other index, so callers cast the result
     * according to the index they built it with.
     */
    override fun invoke(): Any {
        when (index) {
            0 -> {
                // Inflated with no parent and attachToRoot false, so the view itself becomes the
                // binding's root.
                val view = activity.layoutInflater.inflate(2131558435, null, false)
                // id is updated before each lookup, so the error below names the first view that
                // came back null.
                var id = 2131361929
                // A null from any lookup skips all later lookups and falls through to the throw.
                val lottieView = ViewLookup.findChild(2131361929, view) as LottieAnimationView?
                if (lottieView != null) {
                    id = 2131361987
                    val btnBack = ViewLookup.findChild(2131361987, view) as ImageView?
                    if (btnBack != null) {
                        id = 2131361989
                        val tvTimer = ViewLookup.findChild(2131361989, view) as TextView?
                        if (tvTimer != null) {
                            id = 2131362022
                            val favoriteCheck = ViewLookup.findChild(2131362022, view) as AppCompatCheckBox?
                            if (favoriteCheck != null) {
                                id = 2131362184
                                val frameLayout = ViewLookup.findChild(2131362184, view) as FrameLayout?
                                if (frameLayout != null) {
                                    id = 2131362267
                                    val imageView = ViewLookup.findChild(2131362267, view) as ImageView?
                                    if (imageView != null) {
                                        id = 2131362303
                                        val lineView: View? = ViewLookup.findChild(2131362303, view)
                                        if (lineView != null) {
                                            // This cast runs before the remaining lookups, so a
                                            // root of another type throws ClassCastException
                                            // instead of the missing-view error.
                                            val root = view as LinearLayout
                                            id = 2131362639
                                            val recyclerView = ViewLookup.findChild(2131362639, view) as RecyclerView?
                                            if (recyclerView != null) {
                                                id = 2131362736
                                                val switchView = ViewLookup.findChild(2131362736, view) as Switch?
                                                if (switchView != null) {
                                                    id = 2131362791
                                                    val textView = ViewLookup.findChild(2131362791, view) as TextView?
                                                    if (textView != null) {
                                                        id = 2131362806
                                                        val titleView = ViewLookup.findChild(2131362806, view) as TextView?
                                                        if (titleView != null) {
                                                            return ActivityPlaySoundBinding(
                                                                root, lottieView, btnBack, tvTimer, favoriteCheck,
                                                                frameLayout, imageView, lineView, recyclerView,
                                                                switchView, textView, titleView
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
                // Only reached when a lookup returned null. The numeric id is turned into its
                // resource name for the message.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            1 -> {
                // The extra is false when absent. When it is set, the list screen is started
                // before this screen finishes; otherwise this screen just finishes.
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
            // Index 3 and every index above it behave the same and stop playback.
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
