/*
 * Sends a row or dot click to its owner, chosen by type: types 0 to 2 pass the position to the
 * owning adapter's onItemClick, 3 moves a SelectionListAdapter's check mark, 4 passes a
 * CategoryGridAdapter item, and any other type pages a DotsIndicator. owner must match the type,
 * or the cast throws.
 */
package app.adapters

import android.view.View
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class ItemClickListener(val position:Int,val type: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0 -> {
                val adapter=owner as SoundListAdapter
                adapter.onItemClick.invoke(position)
            }
            1 -> {
                val adapter=owner as SoundGridAdapter
                adapter.onItemClick.invoke(position)

            }
            2 -> {
                val adapter=owner as SoundGridAdapter
                adapter.onItemClick.invoke(position)
            }
            3 -> {
                val adapter=owner as SelectionListAdapter
                val callback = adapter.data as (Int) -> Unit
                callback.invoke(position)
                // The callback runs first, then both the old and new rows rebind, so clicking row
                // 5 while row 2 is checked redraws row 2 unchecked and row 5 checked.
                val prevSelectedPosition = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(prevSelectedPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)

            }
            4  -> {
                val adapter=owner as CategoryGridAdapter
                val item=adapter.items[position]
                adapter.onItemClick.invoke(item)
            }
            else ->{

                val indicator=owner as DotsIndicator
                // A null pager counts as zero pages, so the click is ignored.
                if (indicator.dotsClickable && position < (indicator.pager?.count ?: 0)) {
                    val pager = indicator.pager!!
                    pager.setCurrentItem(position, true)
                }
            }
        }
    }
}
