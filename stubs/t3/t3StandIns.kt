// Stands in for Google Play services' DynamiteModule version types under their obfuscated build names.
package t3

import android.content.Context

interface b_2 {
    fun d(context: Context?, moduleId: String?, ignoreCache: Boolean): Int
    fun f(context: Context?, moduleId: String?): Int
}

interface c_2 {
    fun c(context: Context?, moduleId: String?, versions: b_2): o2.b_2
}

object d_2 {
    @JvmStatic fun d(context: Context?, moduleId: String?, ignoreCache: Boolean): Int = 0
    @JvmStatic fun a(context: Context?, moduleId: String?): Int = 0
}
