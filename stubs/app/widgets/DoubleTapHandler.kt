// Stands in for Material's DropdownMenuEndIconDelegate (its popup touch state and showHideDropdown), library code of the merged listeners.
package app.widgets

class DoubleTapHandler {
    var lastTapTime = 0L
    var pending = false

    fun handleTap() {
    }
}
