// Stands in for an obfuscated Geniee helper (package r3) counting views of a video type.
package r3

import android.app.Activity

object a_2 {
    @JvmStatic fun i(activity: Activity?, type: String?, interval: Long): Long = 0L
}
