// Stands in for Material's RippleUtils under its obfuscated build name.
package Y3

import android.content.res.ColorStateList

object a_2 {
    @JvmStatic fun a(color: ColorStateList?): ColorStateList = ColorStateList.valueOf(0)
}
