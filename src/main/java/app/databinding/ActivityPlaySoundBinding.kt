package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView

/** Views of the player screen (layout activity_play_sound), bound by PlaySoundActionLambda kind 0. */
class ActivityPlaySoundBinding(
    val root: LinearLayout,
    val animation: LottieAnimationView,
    val btnAction: ImageView,
    val tvTimer: TextView,
    val cbFavorite: AppCompatCheckBox,
    val flBanner: FrameLayout,
    val imgSound: ImageView,
    val line: View,
    val soundList: RecyclerView,
    val switchOption: Switch,
    val tvCountdown: TextView,
    val tvSoundName: TextView
)
