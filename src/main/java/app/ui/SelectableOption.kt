package app.ui

/**
 * One row of a pick list: its name and icon; a voice effect also carries its ffmpeg audio filter.
 */
data class SelectableOption(val nameResId: Int, val imageResId: Int, val filter: String)
