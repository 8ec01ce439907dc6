// Stands in for the Geniee ad SDK's initializer; the SDK is not served.
package setup

import android.content.Context

object SdkInitializer {
    @JvmStatic fun initialize(context: Context?) {}
}
