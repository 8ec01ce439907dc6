// Stands in for a library SDK initializer run from the merged dispatcher's default branch.
package init

import android.content.Context

object SdkInitializer {
    @JvmStatic fun initialize(context: Context?) {}
}
