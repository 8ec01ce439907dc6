package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

/**
 * Views of the record screen (layout activity_record), as RecordBindingLambda kind 0 looks them up.
 */
class ActivityRecordBinding(
    val root: LinearLayout,
    val btnBack: ImageView,
    val btnNext: ImageView,
    val btnRecord: ImageView,
    val btnReset: ImageView,
    val flBanner: FrameLayout,
    val imgRecord: ImageView,
    val line: View,
    val ltvPlay: LottieAnimationView,
    val ltvRecord: LottieAnimationView,
    val tvStatus: TextView
)
