package app.adapters

import androidx.recyclerview.widget.RecyclerView
import databinding.SoundItemBinding

/** Holder of one SoundGridAdapter cell and its views. */
class ContentHolder(val adapter: SoundGridAdapter, val binding: SoundItemBinding) : RecyclerView.ViewHolder(binding.root)
