/*
 * Shows a list of GunModel items in a RecyclerView with one item_sound row each.
 * onCreateViewHolder inflates the row, checks that each required child is present and wraps the
 * children in a SoundItemBinding held by a SoundHolder, or throws NullPointerException naming the
 * first missing id. onBindViewHolder fills the title and icon from items[position], hides the
 * native and top views, and attaches an ItemClickListener of type 0 that calls onItemClick with
 * the row position.
 */
package app.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renrilin.horn.prank.funny.sound.R
import databinding.SoundItemBinding
import models.GunModel
import app.binding.ViewLookup

class SoundListAdapter(
    activity: FragmentActivity,
    val  items: ArrayList<GunModel>,
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The constructor takes a FragmentActivity, which is an Activity, so this cast succeeds.
     */
    val activity = activity as Activity

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Each required child is looked up in order, and the first one that is missing ends the
        // chain and falls through to the throw below.
        val view = LayoutInflater.from(activity).inflate(R.layout.item_sound, parent, false)
        // Tracks the id of the view that is looked up, for the error message
        var missingId = R.id.ct_sound
        val ctSound = ViewLookup.findChild(R.id.ct_sound, view) as ConstraintLayout?
        if (ctSound != null) {
            missingId = R.id.fl_native
            val flNative = ViewLookup.findChild(R.id.fl_native, view) as FrameLayout?
            if (flNative != null) {
                missingId = R.id.iv_icon
                val ivIcon = ViewLookup.findChild(R.id.iv_icon, view) as ImageView?
                if (ivIcon != null) {
                    missingId = R.id.iv_mark
                    // iv_mark, iv_selected and line are only checked for presence and are not
                    // passed into the binding.
                    if ((ViewLookup.findChild(R.id.iv_mark, view) as ImageView?) != null) {
                        missingId = R.id.iv_selected
                        if ((ViewLookup.findChild(R.id.iv_selected, view) as ImageView?) != null) {
                            missingId = R.id.line
                            if ((ViewLookup.findChild(R.id.line, view) as Guideline?) != null) {
                                missingId = R.id.tv_name
                                val tvName = ViewLookup.findChild(R.id.tv_name, view) as TextView?
                                if (tvName != null) {
                                    missingId = R.id.tv_top
                                    val tvTop = ViewLookup.findChild(R.id.tv_top, view) as TextView?
                                    if (tvTop != null) {
                                        val binding = SoundItemBinding(
                                            view as ConstraintLayout,
                                            ctSound,
                                            flNative,
                                            ivIcon,
                                            tvName,
                                            tvTop,
                                            0
                                        )
                                        // SoundGridAdapter builds the same binding type with 1 as
                                        // its last argument where this passes 0.
                                        return SoundHolder(this, binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried, so a layout lacking only tv_top gives a message
        // naming tv_top.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only SoundHolder instances come from onCreateViewHolder here, so the cast matches.
        holder as SoundHolder
        // Setting both visibilities on each bind keeps a recycled row showing its sound content.
        holder.binding.flNative.visibility=View.GONE
        holder.binding.ctSound.visibility=View.VISIBLE
        val item = holder.adapter.items[position]
        holder.binding.tvTitle.isSelected=true
        // The number is the row position plus 1, so the item in row 2 shows "Name 3"; it follows
        // the list order, unlike SoundGridAdapter, which numbers by place within a category.
        if (item.unnumbered) {
            holder.binding.tvTitle.text = holder.adapter.activity.getText(item.nameRes)
        }
        else{
            holder.binding.tvTitle.text =
                "${holder.adapter.activity.getText(item.nameRes)} ${position+1}"

        }
        holder.binding.ivIcon.setImageResource(item.iconRes)
        // tv_top is hidden on every row in this adapter.
        holder.binding.tvTop.visibility = View.GONE
        // A fresh listener is made on every bind so it carries the row's current position to
        // onItemClick.
        holder.itemView.setOnClickListener(
            ItemClickListener(
                position,
                0,
                this
            )
        )

    }
    /**
     * The count is read from items on each call, so every row index from onBindViewHolder falls
     * inside items.
     */
    override fun getItemCount(): Int {
        return items.size
    }

}
