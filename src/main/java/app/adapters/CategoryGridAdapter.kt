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

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Starts at the last lookup's ID, because a missing final view falls through without
        // assigning one.
        var missingId = 2131362807
        if (!showBanner) {
            // With showBanner false, this layout and BannerContainer are used; the other layout
            // and CompactHolder are used otherwise.
            val view = inflater.inflate(2131558523, parent, false)
            val icon = ViewLookup.findChild(2131362263, view) as ImageView?
            if (icon != null) {
                // This view and the Guideline are only checked for presence; the binding does not
                // keep them.
                if ((ViewLookup.findChild(2131362264, view) as ImageView?) != null) {
                    if ((ViewLookup.findChild(2131362303, view) as Guideline?) != null) {
                        val title = ViewLookup.findChild(2131362802, view) as TextView?
                        if (title != null) {
                            val top = ViewLookup.findChild(2131362807, view) as TextView?
                            if (top != null) {
                                // The last argument is 0 here and 1 for the other layout.
                                val binding = SoundItemBinding(view as ConstraintLayout, icon, title, top, 0)
                                return BannerContainer(this, binding)
                            }
                        } else {
                            missingId = 2131362802
                        }
                    } else {
                        missingId = 2131362303
                    }
                } else {
                    missingId = 2131362264
                }
            } else {
                missingId = 2131362263
            }
            // The exception names the first required view found missing, in lookup order.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val view = inflater.inflate(2131558524, parent, false)
        val icon = ViewLookup.findChild(2131362263, view) as ImageView?
        if (icon != null) {
            if ((ViewLookup.findChild(2131362264, view) as ImageView?) != null) {
                if ((ViewLookup.findChild(2131362303, view) as Guideline?) != null) {
                    val title = ViewLookup.findChild(2131362802, view) as TextView?
                    if (title != null) {
                        val top = ViewLookup.findChild(2131362807, view) as TextView?
                        if (top != null) {
                            val binding = SoundItemBinding(view as ConstraintLayout, icon, title, top, 1)
                            return CompactHolder(this, binding)
                        }
                    } else {
                        missingId = 2131362802
                    }
                } else {
                    missingId = 2131362303
                }
            } else {
                missingId = 2131362264
            }
        } else {
            missingId = 2131362263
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
            item = banner.adapter.items[position]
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
        holder.itemView.setOnClickListener(ItemClickListener(position, 4, this))
    }

    // Title and icon are picked by the enum's ordinal.
    private fun bindLabel(binding: SoundItemBinding, ctx: Context, item: SoundType) {
        // Reordering or inserting SoundType constants changes which text and icon an entry gets.
        // Any ordinal past 11 leaves both unchanged, so a recycled view keeps the previous item's
        // label.
        when (item.ordinal) {
            0  -> { binding.tvTitle.text = ctx.getText(2131951653); binding.ivIcon.setImageResource(2131231318) }
            1  -> { binding.tvTitle.text = ctx.getText(2131951790); binding.ivIcon.setImageResource(2131231337) }
            2  -> { binding.tvTitle.text = ctx.getText(2131951886); binding.ivIcon.setImageResource(2131231346) }
            3  -> { binding.tvTitle.text = ctx.getText(2131951893); binding.ivIcon.setImageResource(2131231349) }
            4  -> { binding.tvTitle.text = ctx.getText(2131951900); binding.ivIcon.setImageResource(2131231338) }
            5  -> { binding.tvTitle.text = ctx.getText(2131951921); binding.ivIcon.setImageResource(2131231366) }
            6  -> { binding.tvTitle.text = ctx.getText(2131951922); binding.ivIcon.setImageResource(2131231426) }
            7  -> { binding.tvTitle.text = ctx.getText(2131952169); binding.ivIcon.setImageResource(2131231402) }
            8  -> { binding.tvTitle.text = ctx.getText(2131952178); binding.ivIcon.setImageResource(2131231414) }
            9  -> { binding.tvTitle.text = ctx.getText(2131951736); binding.ivIcon.setImageResource(2131231326) }
            10 -> { binding.tvTitle.text = ctx.getText(2131951711); binding.ivIcon.setImageResource(2131231339) }
            11 -> { binding.tvTitle.text = ctx.getText(2131952176); binding.ivIcon.setImageResource(2131231673) }
            else -> {}
        }
    }
}
