package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.ActivityRecordBinding
import com.renrilin.horn.prank.funny.sound.activity.RecordActivity
import com.airbnb.lottie.LottieAnimationView
import app.binding.ViewLookup

// Index 0 inflates the record screen's view binding; the other indexes run a screen action.
class RecordBindingLambda(val activity: RecordActivity, val index: Int) : () -> Any {
    /**
     * Index 0 returns the binding; every other index runs an action and returns Unit.
     */
    override fun invoke(): Any {
        when (index) {
            0 -> {
                // Inflated with no parent. The root is cast to LinearLayout only after the first
                // nine lookups succeed.
                val view = activity.layoutInflater.inflate(2131558436, null, false)
                // id is updated before each lookup, so the error below names the first view found
                // missing.
                var id = 2131361987
                val btnBack = ViewLookup.findChild(2131361987, view) as ImageView?
                if (btnBack != null) {
                    id = 2131362000
                    val btnNext = ViewLookup.findChild(2131362000, view) as ImageView?
                    if (btnNext != null) {
                        id = 2131362004
                        val imgState = ViewLookup.findChild(2131362004, view) as ImageView?
                        if (imgState != null) {
                            id = 2131362007
                            val btnReset = ViewLookup.findChild(2131362007, view) as ImageView?
                            if (btnReset != null) {
                                id = 2131362184
                                val frameLayout = ViewLookup.findChild(2131362184, view) as FrameLayout?
                                if (frameLayout != null) {
                                    id = 2131362265
                                    val imgRecord = ViewLookup.findChild(2131362265, view) as ImageView?
                                    if (imgRecord != null) {
                                        id = 2131362303
                                        val lineView: View? = ViewLookup.findChild(2131362303, view)
                                        if (lineView != null) {
                                            id = 2131362318
                                            val ltvPlay = ViewLookup.findChild(2131362318, view) as LottieAnimationView?
                                            if (ltvPlay != null) {
                                                id = 2131362319
                                                val ltvRecord = ViewLookup.findChild(2131362319, view) as LottieAnimationView?
                                                if (ltvRecord != null) {
                                                    val root = view as LinearLayout
                                                    id = 2131362805
                                                    val tvFileName = ViewLookup.findChild(2131362805, view) as TextView?
                                                    if (tvFileName != null) {
                                                        id = 2131362806
                                                        // This view must be present, but it is not stored in
                                                        // the binding.
                                                        if ((ViewLookup.findChild(2131362806, view) as TextView?) != null) {
                                                            return ActivityRecordBinding(
                                                                root, btnBack, btnNext, imgState, btnReset,
                                                                frameLayout, imgRecord, lineView, ltvPlay,
                                                                ltvRecord, tvFileName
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
                // Reached only when some lookup returned null.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            1 -> {
                // Within this branch index is always 1, so this always calls onBackPressed.
                when (index) {
                    1 -> activity.onBackPressed()
                    else -> activity. resetUi()
                }
                return Unit
            }
            else -> {
                // Here index is 2 or more, so this always calls resetUi.
                when (index) {
                    1 -> activity.onBackPressed()
                    else -> activity. resetUi()
                }
                return Unit
            }
        }
    }
}
