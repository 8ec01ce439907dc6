// Stands in for Google Play services' package manager wrapper.
package wrappers

import android.content.Context

class PackageWrappers {
    fun isInstantApp(): Boolean = false

    companion object {
        @JvmStatic fun of(context: Context?): PackageWrappers = PackageWrappers()
    }
}
