package app.adapters

import androidx.recyclerview.widget.RecyclerView
import databinding.SoundItemBinding

/** Row of SoundListAdapter (layout item_sound), with its adapter for the name and the click. */
class SoundHolder(val adapter: SoundListAdapter, val binding: SoundItemBinding) : RecyclerView.ViewHolder(binding.root)
