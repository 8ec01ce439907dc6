package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSoundRankBinding

/** Holder of one SoundGridAdapter cell and its views. */
class SoundGridHolder(val adapter: SoundGridAdapter, val binding: ItemSoundRankBinding) : RecyclerView.ViewHolder(binding.root)
