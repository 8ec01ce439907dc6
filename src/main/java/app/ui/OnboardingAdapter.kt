/*
 * Supplies the three onboarding pages for the intro pager. onCreateViewHolder inflates
 * item_viewpager, collects its three views into an OnboardingItemBinding and wraps that binding in
 * an OnboardingHolder together with the adapter. onBindViewHolder then fills the image, title and
 * text from fixed resources by position. The count of 3 must match the positions bound here and
 * the last-page check in IntroNavClickListener.
 */
package app.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewLookup
import app.items.OnboardingItemBinding
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.IntroActivity

class OnboardingAdapter(private val activity: IntroActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = 3
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = activity.layoutInflater.inflate(R.layout.item_viewpager, parent, false)
        // id follows the lookup in progress, so the exception after the block names the missing
        // view.
        var id = R.id.iv_icon
        // Leaves the block as soon as a required view is missing
        run bind@{
            val image = ViewLookup.findChild(R.id.iv_icon, view) as ImageView? ?: return@bind
            id = R.id.tv_content
            val description = ViewLookup.findChild(R.id.tv_content, view) as TextView? ?: return@bind
            id = R.id.tv_title
            val title = ViewLookup.findChild(R.id.tv_title, view) as TextView? ?: return@bind
            val root = view as ConstraintLayout
            val binding = OnboardingItemBinding(root, image, description, title)
            // Replaces the layout params that inflate derived from parent, so the page fills its
            // parent in both directions.
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return OnboardingHolder(this, binding)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder, where the holder is
        // given this adapter.
        val holder = holder as OnboardingHolder
        val adapter = holder.adapter

        // A position outside 0 to 2 binds nothing, so the view keeps its inflated or earlier
        // contents.
        when (position) {
            0 -> {
                holder.binding.image.setImageResource(R.drawable.ic_intro_1)
                holder.binding.title.text = adapter.activity.getText(R.string.title_intro_1)
                holder.binding.description.text = adapter.activity.getText(R.string.content_intro_1)
            }
            1 -> {
                holder.binding.image.setImageResource(R.drawable.ic_intro_2)
                holder.binding.title.text = adapter.activity.getText(R.string.title_intro_2)
                holder.binding.description.text = adapter.activity.getText(R.string.content_intro_2)
            }
            2 -> {
                holder.binding.image.setImageResource(R.drawable.ic_intro_3)
                holder.binding.title.text = adapter.activity.getText(R.string.title_intro_3)
                holder.binding.description.text = adapter.activity.getText(R.string.content_intro_3)
            }
        }
    }
}
