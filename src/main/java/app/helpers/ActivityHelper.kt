package app.helpers

import android.app.Activity

/**
 * Holds the screen it was made for and its mode.
 */
class ActivityHelper(val activity: Activity, val mode: Int)
