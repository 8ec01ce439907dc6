// Stands in for the Geniee ad SDK's media cache helper; the SDK is not served.
package cache

import java.io.InputStream

object AdUtils {
    @JvmStatic fun cacheSize(): Long = 0L
    @JvmStatic fun saveToCache(input: InputStream?, url: String?): Boolean = false
}
