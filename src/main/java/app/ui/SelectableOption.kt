package app.ui

/**
 * One row of a pick list: its name and icon.
 */
data class SelectableOption(val nameResId: Int, val imageResId: Int)
