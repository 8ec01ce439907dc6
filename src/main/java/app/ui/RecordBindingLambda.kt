/*
 * Serves RecordActivity the way PlaySoundActionLambda serves the player, but its constructor takes
 * the activity before the index. Index 0 inflates activity_record, checks each required child in
 * turn and returns an ActivityRecordBinding, or throws naming the first view it could not find.
 * Index 1 calls onBackPressed; RecordClickListener hands that instance to
 * Analytics.logEventWithCallback after deleting a recording. Index 2 and every higher index call
 * resetUi; RecordClickListener passes index 2 to the player callback when playback starts.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.ActivityRecordBinding
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.RecordActivity
import com.airbnb.lottie.LottieAnimationView
import app.binding.ViewLookup

// Index 0 inflates the record screen's view binding; the other indexes run a screen action.
class RecordBindingLambda(val activity: RecordActivity, val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                val view = activity.layoutInflater.inflate(R.layout.activity_record, null, false)
                // As on the play screen, id tracks the lookup in progress; e.g. if btn_reset is
                // missing, id is R.id.btn_reset when the chain stops and the message names it.
                var id = R.id.btn_back
                val btnBack = ViewLookup.findChild(R.id.btn_back, view) as ImageView?
                if (btnBack != null) {
                    id = R.id.btn_next
                    val btnNext = ViewLookup.findChild(R.id.btn_next, view) as ImageView?
                    if (btnNext != null) {
                        id = R.id.btn_record
                        val btnRecord = ViewLookup.findChild(R.id.btn_record, view) as ImageView?
                        if (btnRecord != null) {
                            id = R.id.btn_reset
                            val btnReset = ViewLookup.findChild(R.id.btn_reset, view) as ImageView?
                            if (btnReset != null) {
                                id = R.id.fl_banner
                                val flBanner = ViewLookup.findChild(R.id.fl_banner, view) as FrameLayout?
                                if (flBanner != null) {
                                    id = R.id.iv_record
                                    val imgRecord = ViewLookup.findChild(R.id.iv_record, view) as ImageView?
                                    if (imgRecord != null) {
                                        id = R.id.line
                                        val line: View? = ViewLookup.findChild(R.id.line, view)
                                        if (line != null) {
                                            id = R.id.ltv_play
                                            val ltvPlay = ViewLookup.findChild(R.id.ltv_play, view) as LottieAnimationView?
                                            if (ltvPlay != null) {
                                                id = R.id.ltv_record
                                                val ltvRecord = ViewLookup.findChild(R.id.ltv_record, view) as LottieAnimationView?
                                                if (ltvRecord != null) {
                                                    // The root is cast only once the earlier views are
                                                    // found; a top element that is not a LinearLayout
                                                    // throws ClassCastException here rather than the
                                                    // missing-view exception.
                                                    val root = view as LinearLayout
                                                    id = R.id.tv_status
                                                    val tvStatus = ViewLookup.findChild(R.id.tv_status, view) as TextView?
                                                    if (tvStatus != null) {
                                                        id = R.id.tv_title
                                                        // The title must be present for the binding to be
                                                        // built.
                                                        if ((ViewLookup.findChild(R.id.tv_title, view) as TextView?) != null) {
                                                            // The eleven arguments are the root followed by the
                                                            // views found above, in the binding constructor's
                                                            // order.
                                                            return ActivityRecordBinding(
                                                                root, btnBack, btnNext, btnRecord, btnReset,
                                                                flBanner, imgRecord, line, ltvPlay,
                                                                ltvRecord, tvStatus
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
                // getResourceName gives the package:type/name form of the ID that failed, for the
                // exception message.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            1 -> {
                // Inside this branch index is 1, so the inner check always takes onBackPressed.
                when (index) {
                    1 -> activity.onBackPressed()
                    else -> activity. resetUi()
                }
                return Unit
            }
            else -> {
                // Here index is never 0 or 1, so every call takes resetUi; index 2 comes from the
                // playback callback in RecordClickListener.
                when (index) {
                    1 -> activity.onBackPressed()
                    else -> activity. resetUi()
                }
                return Unit
            }
        }
    }
}
