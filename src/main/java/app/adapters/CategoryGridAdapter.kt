/*
 * Fills the home category grid with twelve SoundType entries, each a cell with a title, an icon
 * and a tvTop badge. onCreateViewHolder inflates one of two layouts by showBanner and binds its
 * views by hand, throwing when a required view is absent. onBindViewHolder reads the item at the
 * position, asks SoundRepository how many clips that category has, and shows tvTop when
 * ItemStateUtils.isTop holds for any of them. bindLabel sets the text and icon by ordinal, and
 * every bind sets a fresh ItemClickListener on the cell.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.core.CallbackHandler
import com.renrilin.horn.prank.funny.sound.R
import databinding.SoundItemBinding
import state.ItemStateUtils
import enums.SoundType
import repository.SoundRepository
import app.binding.ViewLookup

/**
 * Every holder this adapter creates has the same class, chosen only by showBanner;
 * onBindViewHolder casts on that basis and never looks at viewType.
 */
class CategoryGridAdapter(val context: Context, val showBanner: Boolean, onItemClick: CallbackHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed as a function of SoundType, so CallbackHandler must be a subtype of that function type
     * for this assignment to compile.
     */
    val onItemClick: (SoundType) -> Any? = onItemClick

    /**
     * Twelve fixed entries; a position from RecyclerView indexes this list directly.
     */
    val items = ArrayList<SoundType>().apply {
        add(SoundType.AIR_HORNS); add(SoundType.TASER); add(SoundType.HAIR_CLIPPER)
        add(SoundType.THUNDER); add(SoundType.BROKEN); add(SoundType.ANIMAL)
        add(SoundType.COUNT_DOWN); add(SoundType.FART); add(SoundType.GHOST)
        add(SoundType.GUN); add(SoundType.HALLOWEEN); add(SoundType.SNORE)
    }

    /**
     * Always 12, one cell per entry of items.
     */
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Starts at the last lookup's ID, because a missing final view falls through without
        // assigning one.
        var missingId = R.id.tv_top
        if (!showBanner) {
            // With showBanner false, this layout and BannerContainer are used; the other layout
            // and CompactHolder are used otherwise.
            val view = inflater.inflate(R.layout.item_sound_type, parent, false)
            // Lookups nest in the order icon, mark, line, name, top, and each else records the
            // view that failed. For example, with iv_icon and iv_mark present but line absent,
            // missingId becomes R.id.line and the message names that resource.
            val icon = ViewLookup.findChild(R.id.iv_icon, view) as ImageView?
            if (icon != null) {
                // This view and the Guideline are only checked for presence; the binding does not
                // keep them.
                if ((ViewLookup.findChild(R.id.iv_mark, view) as ImageView?) != null) {
                    if ((ViewLookup.findChild(R.id.line, view) as Guideline?) != null) {
                        val title = ViewLookup.findChild(R.id.tv_name, view) as TextView?
                        if (title != null) {
                            val top = ViewLookup.findChild(R.id.tv_top, view) as TextView?
                            if (top != null) {
                                // The last argument is 0 here and 1 for the other layout.
                                val binding = SoundItemBinding(view as ConstraintLayout, icon, title, top, 0)
                                return BannerContainer(this, binding)
                            }
                        } else {
                            missingId = R.id.tv_name
                        }
                    } else {
                        missingId = R.id.line
                    }
                } else {
                    missingId = R.id.iv_mark
                }
            } else {
                missingId = R.id.iv_icon
            }
            // The exception names the first required view found missing, in lookup order.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // showBanner is true here, so the small layout is used. The lookups and the error path
        // repeat the first branch in the same order.
        val view = inflater.inflate(R.layout.item_sound_type_small, parent, false)
        val icon = ViewLookup.findChild(R.id.iv_icon, view) as ImageView?
        if (icon != null) {
            if ((ViewLookup.findChild(R.id.iv_mark, view) as ImageView?) != null) {
                if ((ViewLookup.findChild(R.id.line, view) as Guideline?) != null) {
                    val title = ViewLookup.findChild(R.id.tv_name, view) as TextView?
                    if (title != null) {
                        val top = ViewLookup.findChild(R.id.tv_top, view) as TextView?
                        if (top != null) {
                            // The holder keeps the adapter so that onBindViewHolder can reach its
                            // items and context.
                            val binding = SoundItemBinding(view as ConstraintLayout, icon, title, top, 1)
                            return CompactHolder(this, binding)
                        }
                    } else {
                        missingId = R.id.tv_name
                    }
                } else {
                    missingId = R.id.line
                }
            } else {
                missingId = R.id.iv_mark
            }
        } else {
            missingId = R.id.iv_icon
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Each branch casts the holder to the class onCreateViewHolder builds for the same showBanner
     * value.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding: SoundItemBinding
        val item: SoundType
        var hasAny: Boolean
        val clipCount: Int
        val ctx: Context
        if (!showBanner) {
            val banner = holder as BannerContainer
            binding = banner.binding
            // Only holders from the first layout are selected; a TextView needs that state to
            // scroll when its ellipsize is set to marquee.
            binding.tvTitle.isSelected = true
            // position indexes items directly, so it must lie in 0 to 11.
            item = banner.adapter.items[position]
            // Every index from 0 to clipCount - 1 is checked; the loop does not stop at the first
            // hit. For example, with 5 clips and only index 3 on top, hasAny ends true and tvTop
            // shows.
            clipCount = SoundRepository.getSounds(item.key).size
            ctx = banner.adapter.context
            // With zero clips the loop never runs and tvTop is hidden.
            hasAny = false
            for (i in 0 until clipCount) {
                if (ItemStateUtils.isTop(ctx, item, i)) hasAny = true
            }
        } else {
            val compact = holder as CompactHolder
            item = compact.adapter.items[position]
            clipCount = SoundRepository.getSounds(item.key).size
            ctx = compact.adapter.context
            hasAny = false
            for (i in 0 until clipCount) {
                if (ItemStateUtils.isTop(ctx, item, i)) hasAny = true
            }
            binding = compact.binding
        }

        // GONE also removes tvTop's space from the layout, unlike INVISIBLE.
        binding.tvTop.visibility = if (hasAny) View.VISIBLE else View.GONE
        bindLabel(binding, ctx, item)
        // A new listener replaces the one from the view's previous bind and captures the position
        // of this bind.
        holder.itemView.setOnClickListener(ItemClickListener(position, 4, this))
    }

    // Title and icon are picked by the enum's ordinal.
    private fun bindLabel(binding: SoundItemBinding, ctx: Context, item: SoundType) {
        // Reordering or inserting SoundType constants changes which text and icon an entry gets.
        // Any ordinal past 11 leaves both unchanged, so a recycled view keeps the previous item's
        // label.
        when (item.ordinal) {
            // items' order sets where a category sits in the grid, while the ordinal alone picks
            // its text and icon.
            0  -> { binding.tvTitle.text = ctx.getText(R.string.air_horn); binding.ivIcon.setImageResource(R.drawable.ic_air_horn) }
            1  -> { binding.tvTitle.text = ctx.getText(R.string.count_down); binding.ivIcon.setImageResource(R.drawable.ic_count_down) }
            2  -> { binding.tvTitle.text = ctx.getText(R.string.fart); binding.ivIcon.setImageResource(R.drawable.ic_fart) }
            3  -> { binding.tvTitle.text = ctx.getText(R.string.ghost); binding.ivIcon.setImageResource(R.drawable.ic_ghost) }
            4  -> { binding.tvTitle.text = ctx.getText(R.string.gun); binding.ivIcon.setImageResource(R.drawable.ic_desert_eagle) }
            5  -> { binding.tvTitle.text = ctx.getText(R.string.hair_clipper); binding.ivIcon.setImageResource(R.drawable.ic_hair_clipper) }
            6  -> { binding.tvTitle.text = ctx.getText(R.string.halloween); binding.ivIcon.setImageResource(R.drawable.img_halloween) }
            7  -> { binding.tvTitle.text = ctx.getText(R.string.snore); binding.ivIcon.setImageResource(R.drawable.ic_snore) }
            8  -> { binding.tvTitle.text = ctx.getText(R.string.thunder); binding.ivIcon.setImageResource(R.drawable.ic_thunder) }
            9  -> { binding.tvTitle.text = ctx.getText(R.string.broken); binding.ivIcon.setImageResource(R.drawable.ic_broken) }
            10 -> { binding.tvTitle.text = ctx.getText(R.string.animal); binding.ivIcon.setImageResource(R.drawable.ic_dog) }
            11 -> { binding.tvTitle.text = ctx.getText(R.string.taser); binding.ivIcon.setImageResource(R.drawable.img_taser) }
            else -> {}
        }
    }
}
