// Stands in for Material's MaterialColors under its obfuscated build name.
package q3

import android.view.View

object c_2 {
    @JvmStatic fun f(attr: Int, view: View?): Int = 0
}
