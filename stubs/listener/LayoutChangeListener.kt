// Stands in for the Geniee ad SDK's global-layout listener; the SDK is not served.
package listener

import android.view.ViewTreeObserver

class LayoutChangeListener(@JvmField val owner: Any?, @JvmField val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {}
}
