package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import databinding.ActivityListBinding
import com.renrilin.horn.prank.funny.sound.activity.ListSoundActivity
import app.binding.ViewLookup

/**
 * matchId 0 builds the list screen binding; any other value runs back navigation and returns its
 * Unit result.
 */
class ListSoundBinder(private val activity: ListSoundActivity, private val matchId: Int) : () -> Any {
    override fun invoke(): Any {
        return when (matchId) {
            0 -> {
                // Inflated with no parent, and the root must be a LinearLayout for the cast in the
                // binding below.
                val view: View = activity.layoutInflater.inflate(2131558433, null, false)
                // Id reported when a required child view is missing
                var missingId = 2131361987
                // missingId is set before each lookup, so the exception below names the first
                // child that was not found.
                val imageView = ViewLookup.findChild(2131361987, view) as ImageView?
                if (imageView != null) {
                    missingId = 2131362184
                    val frameLayout = ViewLookup.findChild(2131362184, view) as FrameLayout?
                    if (frameLayout != null) {
                        missingId = 2131362303
                        val childView = ViewLookup.findChild(2131362303, view)
                        if (childView != null) {
                            missingId = 2131362639
                            val recyclerView = ViewLookup.findChild(2131362639, view) as RecyclerView?
                            if (recyclerView != null) {
                                missingId = 2131362806
                                val textView = ViewLookup.findChild(2131362806, view) as TextView?
                                if (textView != null) {
                                    // A root of another type fails here with ClassCastException,
                                    // not with the missing-view exception.
                                    return ActivityListBinding(
                                        view as LinearLayout,
                                        imageView,
                                        frameLayout,
                                        childView,
                                        recyclerView,
                                        textView
                                    )
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the five lookups returned null; getResourceName throws
                // if the id has no resource entry.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> activity.onBackPressed()
        }
    }
}
