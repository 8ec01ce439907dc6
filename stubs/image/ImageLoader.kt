// Stands in for the Geniee ad SDK's image loader runnable; the SDK is not served.
package image

import android.os.Handler
import android.widget.ImageView

class ImageLoader(@JvmField val handler: Handler, @JvmField val view: ImageView) : Runnable {
    @JvmField var url: String? = null
    override fun run() {}
}
