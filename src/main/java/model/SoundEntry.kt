package model

import enums.SoundType

/**
 * One sound of the catalogue: its category, name, list icon, player image, raw sound and play
 * count (the hot tab ranks by it). id is unique across the catalogue.
 */
data class SoundEntry(
    val id: Int,
    val type: SoundType,
    val nameRes: Int,
    val iconRes: Int,
    val imageRes: Int,
    val rawRes: Int,
    val count: Int,
)
