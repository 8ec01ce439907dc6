/*
 * Builds the ActivityListBinding for ListSoundActivity when matchId is 0, inflating activity_list
 * and looking up its five required children in turn; any other matchId instead calls onBackPressed
 * and returns its Unit result. The lookups are nested, so the first absent child stops the chain
 * and control falls through to the exception at the end.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrilin.horn.prank.funny.sound.R
import databinding.ActivityListBinding
import com.renrilin.horn.prank.funny.sound.activity.ListSoundActivity
import app.binding.ViewLookup

class ListSoundBinder(private val activity: ListSoundActivity, private val matchId: Int) : () -> Any {
    override fun invoke(): Any {
        return when (matchId) {
            0 -> {
                val view: View = activity.layoutInflater.inflate(R.layout.activity_list, null, false)
                // Id reported when a required child view is missing
                var missingId = R.id.btn_back
                val backButton = ViewLookup.findChild(R.id.btn_back, view) as ImageView?
                if (backButton != null) {
                    // missingId is advanced before each lookup, so when fl_banner is absent it
                    // still holds R.id.fl_banner and the exception names that view.
                    missingId = R.id.fl_banner
                    val flBanner = ViewLookup.findChild(R.id.fl_banner, view) as FrameLayout?
                    if (flBanner != null) {
                        missingId = R.id.line
                        // The line view is kept as a plain View with no cast, so any view type
                        // with that id is accepted.
                        val line = ViewLookup.findChild(R.id.line, view)
                        if (line != null) {
                            missingId = R.id.rcv_sound
                            val recycler = ViewLookup.findChild(R.id.rcv_sound, view) as RecyclerView?
                            if (recycler != null) {
                                missingId = R.id.tv_title
                                val title = ViewLookup.findChild(R.id.tv_title, view) as TextView?
                                if (title != null) {
                                    // The root of activity_list must be a LinearLayout, or this
                                    // cast throws.
                                    return ActivityListBinding(
                                        view as LinearLayout,
                                        backButton,
                                        flBanner,
                                        line,
                                        recycler,
                                        title
                                    )
                                }
                            }
                        }
                    }
                }
                // getResourceName yields the full package:type/entry form, so the message
                // identifies exactly which id was not found.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> activity.onBackPressed()
        }
    }
}
