package dialog

/**
 * What a RateDialog is handed by the screen that opens it (LogHelper kind 0 from settings, kind 1
 * from home). The dialog calls nothing on it.
 */
interface DialogOwner
