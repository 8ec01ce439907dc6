package app.adapters

import androidx.recyclerview.widget.RecyclerView
import databinding.SoundItemBinding

/** Holder of one SoundListAdapter cell and its views. */
class SoundHolder(val adapter: SoundListAdapter, val binding: SoundItemBinding) : RecyclerView.ViewHolder(binding.root)
