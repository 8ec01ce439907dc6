// Stands in for the Geniee ad SDK's initializer (also run from the merged dispatcher's default branch); the SDK is not served.
package setup

import android.content.Context

object SdkInitializer {
    @JvmStatic fun initialize(context: Context?) {}
}
