/*
 * Fills a RecyclerView with sound entries in one of two modes fixed by the constructor. Rows are
 * mapped to soundList through positions; a non-negative entry names a sound and a negative one
 * shows a native view through Analytics.showNativeAd. onCreateViewHolder inflates item_sound_rank
 * or item_sound_grid and checks that their required children exist, throwing NullPointerException
 * with the missing id's name if not. onBindViewHolder titles each sound, numbering some categories
 * by their place in SoundRepository, and attaches an ItemClickListener that passes the mapped
 * soundList index to onItemClick.
 */
package app.adapters

import app.ads.Analytics
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import callback.HotClickCallback
import com.renrilin.horn.prank.funny.sound.R
import databinding.SoundItemBinding
import enums.SoundType
import model.SoundEntry
import repository.SoundRepository
import state.ItemStateUtils
import app.binding.ViewLookup
import app.databinding.ItemSoundRankBinding

/**
 * Mode 0 comes from the HotClickCallback constructor and uses bindItem with SoundGridHolder.
 * Mode 1 comes from the Activity constructor and uses SoundItemBinding with ContentHolder.
 * onBindViewHolder casts the holder to match the mode.
 */
class SoundGridAdapter private constructor(
    val mode: Int,
    activity: Activity,
    val  soundList: List<SoundEntry> ,
    val onItemClick: (Int) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){


    // Maps adapter rows to indices in soundList; negative entries show a native view instead
    val positions= arrayListOf<Int>()

    /**
     * Every constructor already passes an Activity, so this cast succeeds for adapters built
     * through them.
     */
    val activity = activity as Activity

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {


        when(mode){
            // bindItem throws before a holder is made if item_sound_rank lacks a required child.
            0 ->   return SoundGridHolder(
                this, bindItem(
                    LayoutInflater.from(activity)
                        .inflate(R.layout.item_sound_rank, parent, false)
                )
            )
            else ->{

                val view = LayoutInflater.from(activity).inflate(R.layout.item_sound_grid, parent, false)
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
                            // iv_mark, iv_selected and line are only checked for presence and are
                            // not kept in the binding, yet a layout without one of them still
                            // throws.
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
                                                // SoundListAdapter builds the same binding type with
                                                // 0 as the last argument where this passes 1.
                                                return ContentHolder(
                                                    this,
                                                    SoundItemBinding(
                                                        view as ConstraintLayout,
                                                        ctSound,
                                                        flNative,
                                                        ivIcon,
                                                        tvName,
                                                        tvTop,
                                                        1
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // missingId holds the last id tried, so if everything up to tv_top was found the
                // message names tv_top.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }

    }
    /**
     * Row i maps to soundList index i, so three sounds give positions [0, 1, 2] and three rows
     * with no native views.
     */
    init {

        positions.clear()
        soundList.forEachIndexed { index, _ ->

            positions.add(index)


        }
    }


    /**
     * Mode 0 constructor: the HotClickCallback is passed where (Int) -> Unit is expected.
     */
    constructor(activity: FragmentActivity,
                soundList: List<SoundEntry> ,
                onItemClick: HotClickCallback)
            :this(0,activity as Activity, soundList,onItemClick)


    /**
     * Mode 1 pairs the item_sound_grid layout with a plain (Int) -> Unit click callback.
     */
    constructor(activity: Activity,
                soundList: List<SoundEntry> ,
                onItemClick: (Int) -> Unit):this(1,activity, soundList,onItemClick){

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when(mode){

            0 -> {
                holder as SoundGridHolder

                // p is a soundList index or a native marker, not the row number itself.
                val p=positions[position]

                val c=holder.adapter
                val b=holder.binding

                // Negative values mean a native row: -1 loads Analytics.NATIVE_1 and any other
                // negative loads Analytics.NATIVE_2. The return skips the sound binding.
                if (p<0){

                    (b.flNative as FrameLayout).visibility=View.VISIBLE
                    (b.bgItem as LinearLayout).visibility=View.GONE
                    // A p of -2 or lower falls to the else branch and loads NATIVE_2.
                    if (p==-1){

                        Analytics.showNativeAd(
                            c.activity,
                            Analytics.NATIVE_1,

                            b.flNative as FrameLayout,
                            R.layout.ad_native_medium
                        )
                    }
                    else{

                        Analytics.showNativeAd(
                            c.activity,
                            Analytics.NATIVE_2,

                            b.flNative as FrameLayout,
                            R.layout.ad_native_medium
                        )
                    }

                    // Returning here leaves the sound fields and click listener untouched for
                    // native rows.
                    return
                }

                (b.flNative as FrameLayout).visibility=View.GONE
                (b.bgItem as LinearLayout).visibility=View.VISIBLE

                // Visibility is set in both branches because a holder that last showed a native
                // view can be rebound to a sound, and the reverse.
                val sound=c.soundList[p]
                (b.tvName as TextView).isSelected=true
                val type=sound.type
                val nameResource=sound.nameRes
                val activity=c.activity
                // For these five categories the title gains a number: the sound's indexOf in
                // SoundRepository.getSounds(key) plus 1, so index 2 shows "Name 3"; indexOf
                // returns -1 for a sound missing from that list, which shows "Name 0".
                if (type==SoundType.FART
                    ||type==SoundType.GHOST
                    ||type==SoundType.HAIR_CLIPPER
                    ||type==SoundType.SNORE
                    ||type==SoundType.TASER){

                    (b.tvName as TextView).text =
                        "${activity.getString(nameResource)} ${SoundRepository.getSounds(sound.type.key).indexOf(sound) + 1}"
                }
                else{

                    (b.tvName as TextView).text = activity.getText(nameResource)
                }

                (b.ivIcon as ImageView).setImageResource(sound.iconRes)

                (b.tvCount as TextView).text = "${sound.count} ${activity.getString(R.string.plays)}"
                (b.tvIndex as TextView).text = "${(p + 1)}"

                // The listener gets p rather than the row, so with positions [0, -1, 1] a click on
                // row 2 calls onItemClick(1).
                holder.itemView.setOnClickListener(
                    ItemClickListener(
                        p,
                        1,
                        this
                    )
                )


            }
            else ->{
                holder as ContentHolder
                // The same row-to-index mapping as mode 0, read from positions.
                val position1=positions[position]
                val t=holder.adapter
                val b=holder.binding
                // Only -1 selects the native view here, whereas mode 0 treats every negative value
                // that way.
                if (position1!=-1){

                    // Both views are set on every bind so a recycled holder never keeps the other
                    // row kind's visibility.
                    b.flNative.visibility=View.GONE
                    b.ctSound.visibility=View.VISIBLE


                    val sound = t.soundList[position1]
                    // One lookup serves both the title number and the isTop check below.
                    val index = SoundRepository.getSounds(sound.type.key).indexOf(sound)
                    b.tvTitle.isSelected=true
                    val type=sound.type
                    val nameResource=sound.nameRes
                    val activity=t.activity
                    if (type==SoundType.FART
                        ||type==SoundType.GHOST
                        ||type==SoundType.HAIR_CLIPPER
                        ||type==SoundType.SNORE
                        ||type==SoundType.TASER){

                        // As in mode 0, the suffix is the sound's index in its category plus 1, so
                        // index 4 gives "Name 5".
                        b.tvTitle.text =
                            "${activity.getString(nameResource)} ${index + 1}"
                    }
                    else{
                        b.tvTitle.text = activity.getText(nameResource)
                    }
                    b.ivIcon.setImageResource(sound.iconRes)

                    // isTop decides tv_top's visibility from the category and the index within it;
                    // both branches set it so a recycled row drops a stale mark.
                    val mark = ItemStateUtils.isTop(activity,sound.type,index)
                    val topView = b.tvTop
                    if (mark) topView.visibility=View.VISIBLE
            else topView.visibility=View.GONE
                    // Type 2 makes ItemClickListener call onItemClick with position1, the
                    // soundList index.
                    holder.itemView.setOnClickListener(
                        ItemClickListener(
                            position1,
                            2,
                            this
                        )
                    )
                }
                else{
                    // Native rows hide the sound content and fill flNative instead.
                    b.flNative.visibility=View.VISIBLE
                    b.ctSound.visibility=View.GONE


                    // Mode 1 always loads Analytics.NATIVE_1, with a different layout id from mode 0.
                    Analytics.showNativeAd(
                        t.activity,
                        Analytics.NATIVE_1,

                        b.flNative,
                        R.layout.ad_native_small
                    )
                }
            }
        }



    }

    /**
     * Native markers count as rows, so the count can exceed soundList.size.
     */
    override fun getItemCount(): Int {
        return positions.size
    }

    /**
     * Looks up each child of item_sound_rank in order and copies them into a new
     * ItemSoundRankBinding; the root must be a FrameLayout, and tv_number and tv_total fill the
     * tvIndex and tvCount fields.
     */
    private fun bindItem(view: View): ItemSoundRankBinding {
        // Tracks the id of the view that is looked up, for the error message
        var missingId = R.id.bg_item
        val bgItem = ViewLookup.findChild(R.id.bg_item, view) as LinearLayout?
        if (bgItem != null) {
            missingId = R.id.fl_native
            val flNative = ViewLookup.findChild(R.id.fl_native, view) as FrameLayout?
            if (flNative != null) {
                missingId = R.id.iv_icon
                val ivIcon = ViewLookup.findChild(R.id.iv_icon, view) as ImageView?
                if (ivIcon != null) {
                    missingId = R.id.tv_name
                    val tvName = ViewLookup.findChild(R.id.tv_name, view) as TextView?
                    if (tvName != null) {
                        missingId = R.id.tv_number
                        val tvIndex = ViewLookup.findChild(R.id.tv_number, view) as TextView?
                        if (tvIndex != null) {
                            missingId = R.id.tv_total
                            val tvCount = ViewLookup.findChild(R.id.tv_total, view) as TextView?
                            if (tvCount != null) {
                                val b = ItemSoundRankBinding()

                                b.root = view as FrameLayout

                                b.bgItem = bgItem

                                b.flNative = flNative

                                b.ivIcon = ivIcon

                                b.tvName = tvName

                                b.tvIndex = tvIndex

                                b.tvCount = tvCount

                                return b
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first child not found, for example tv_total when every earlier
        // lookup succeeded.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
