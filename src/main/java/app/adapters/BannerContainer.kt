package app.adapters

import androidx.recyclerview.widget.RecyclerView
import databinding.SoundItemBinding

/** Holder of one SoundGridAdapter2 cell and its views. */
class BannerContainer(val adapter: SoundGridAdapter2, val binding: SoundItemBinding) : RecyclerView.ViewHolder(binding.root)
