/*
 * Gives a GridLayoutManager the width of each cell, read from the adapter's positions list.
 */
package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.SoundGridAdapter

/**
 * Span sizes of a three-column sound grid: a native ad row takes the whole width, a sound one
 * column. kind 0 is the sound list, kind 1 the favourites tab.
 */
class ItemSpanLookup(val adapter: SoundGridAdapter, val kind: Int) : GridLayoutManager.SpanSizeLookup() {
    /**
     * A negative entry in adapter.positions marks an ad row, which spans all 3 columns; any other
     * entry takes one column.
     */
    override fun getSpanSize(position: Int): Int = if (adapter.positions[position] < 0) 3 else 1
}
