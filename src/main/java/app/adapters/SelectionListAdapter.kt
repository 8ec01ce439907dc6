/*
 * Feeds a RecyclerView in one of two modes fixed by the chosen constructor. Mode 0, built from a
 * GunModel, shows selectedPosition rows of item_bullet, and its bind step only casts the holder.
 * Mode 1, built from an (Int) -> Unit callback, lists SoundRepository.getVoiceEffects() and checks
 * the row equal to selectedPosition. Clicks in mode 1 go through ItemClickListener type 3, which
 * calls the callback kept in data, moves selectedPosition and refreshes the old and new rows.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.renrilin.horn.prank.funny.sound.R
import databinding.DialogEnterNameBinding
import models.GunModel
import repository.SoundRepository
import app.binding.ViewLookup

/**
 * data is typed Any so one field can hold either the GunModel or the callback; ItemClickListener
 * casts it back to (Int) -> Unit in mode 1.
 */
class SelectionListAdapter private constructor(val mode :Int, val context:Context, val data:Any) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(context: Activity, data: GunModel) : this(0, context,data){
        // In mode 0, selectedPosition serves as the row count. It is copied once from data.bulletCount,
        // so later changes to bulletCount are not picked up.
        selectedPosition=data.bulletCount
    }

    constructor(context: Context, data: (Int) -> Unit) : this(1, context, data)


    override fun getItemCount(): Int{
        when(mode){
            0 -> return selectedPosition
            else ->{

                // The list is read on every call, and onBindViewHolder indexes that same list by
                // row position.
                return SoundRepository.getVoiceEffects().size

            }
        }
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        when(mode){

            0 -> {
                // The mode 0 constructor takes an Activity, so this cast holds for adapters built
                // through it.
                val view = LayoutInflater.from(context as Activity)
                    .inflate(R.layout.item_bullet, parent, false) ?: throw NullPointerException("rootView")
                // The root of item_bullet must be a FrameLayout, or this cast throws
                // ClassCastException.
                return NativeAdHolder(view as FrameLayout)
            }
            else ->{
                // Each required child is looked up in turn, and the first one that is missing ends
                // the chain and falls through to the throw below.
                val view = LayoutInflater.from(context).inflate(R.layout.item_sound_option, parent, false)
                // Tracks the id of the view that is looked up, for the error message
                var missingId = R.id.iv_icon
                val ivIcon = ViewLookup.findChild(R.id.iv_icon, view) as ImageView?
                if (ivIcon != null) {
                    missingId = R.id.iv_mark
                    val ivCheck = ViewLookup.findChild(R.id.iv_mark, view) as ImageView?
                    if (ivCheck != null) {
                        missingId = R.id.line
                        val guideline = ViewLookup.findChild(R.id.line, view) as Guideline?
                        if (guideline != null) {
                            missingId = R.id.tv_name
                            val tvName = ViewLookup.findChild(R.id.tv_name, view) as TextView?
                            if (tvName != null) {
                                val binding = DialogEnterNameBinding(
                                    view as ConstraintLayout,
                                    ivIcon,
                                    ivCheck,
                                    guideline,
                                    tvName
                                )
                                return SelectionItemHolder(this, binding)
                            }
                        }
                    }
                }
                // missingId holds the last id tried, so a layout that has iv_icon, iv_mark and
                // line but lacks tv_name gives a message naming tv_name.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }

    }

    // Item count in mode 0, checked row in mode 1
    var selectedPosition=0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when(mode){
            0 ->  holder as NativeAdHolder


            else ->{

                holder as SelectionItemHolder
                (holder.binding.tvName as TextView).isSelected=true


                val selectableOption = SoundRepository.getVoiceEffects()[position]
                (holder.binding.tvName as TextView).text = holder.adapter.context.getText(selectableOption.nameResId)
                (holder.binding.ivIcon as ImageView).setImageResource(selectableOption.imageResId)

                // selectedPosition starts at 0, so the first effect shows checked until a click
                // moves the mark.
                if (position == holder.adapter.selectedPosition) (holder.binding.ivCheck as ImageView).setImageResource(
                    R.drawable.btn_checked
                )
                else (holder.binding.ivCheck as ImageView).setImageResource(R.drawable.btn_unchecked)

                // A fresh listener is made on every bind so it carries the row's current position.
                holder.itemView.setOnClickListener(
                    ItemClickListener(
                        position,
                        3,
                        this
                    )
                ); }}
    }
}
