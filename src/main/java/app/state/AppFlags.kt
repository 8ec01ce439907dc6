package app.state

/**
 * Flags shared between screens for the life of the process.
 */
object AppFlags {
    /** Set to open home on tab 1 when no "TAB" extra says otherwise; HomeActivity clears it. */
    var pendingTabSwitch = false
}
