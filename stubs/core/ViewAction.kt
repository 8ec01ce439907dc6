// Stands in for AndroidX core's AccessibilityViewCommand under its obfuscated build name.
package core

import android.view.View

interface ViewAction {
    fun perform(view: View?): Boolean
}
