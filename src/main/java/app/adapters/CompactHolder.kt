package app.adapters

import androidx.recyclerview.widget.RecyclerView
import databinding.SoundItemBinding

/** Holder of one CategoryGridAdapter cell and its views. */
class CompactHolder(val adapter: CategoryGridAdapter, val binding: SoundItemBinding) : RecyclerView.ViewHolder(binding.root)
