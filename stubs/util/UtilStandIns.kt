// Stands in for small library helper classes (Kotlin Intrinsics, IO closers, the Geniee SDK's GNUtil) named under package util.
package util

import android.content.Context
import java.io.Closeable

object IoUtils {
    @JvmStatic fun closeQuietly(closeable: Closeable?) {}
}

object RuntimeChecks {
    @JvmStatic fun checkValue(value: Any?) {}
}

object AdUtils {
    @JvmStatic fun dpToPx(dp: Int, context: Context?): Int = 0
    @JvmStatic fun isEmpty(text: String?): Boolean = false
    @JvmStatic fun isNetworkAvailable(context: Context?): Boolean = false
    @JvmStatic fun cacheSize(): Long = 0L
    @JvmStatic fun saveToCache(input: java.io.InputStream?, url: String?): Boolean = false
}

object BrowserTypeList {
    @JvmStatic fun getTypes(kind: Int): IntArray = IntArray(0)
}
