// Stands in for Google Play services' app set ID store internals.
package appset

import android.content.Context
import android.content.SharedPreferences

class AppSetException(message: String?) : Exception(message)

class AppSetStore(@JvmField val context: Context?) {
    companion object {
        @JvmStatic fun prefs(context: Context?): SharedPreferences = throw UnsupportedOperationException()
        @JvmStatic @Throws(AppSetException::class) fun validate(context: Context?) {}
    }
}
