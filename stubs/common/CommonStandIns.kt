// Stands in for library helper classes named under package common (Kotlin intrinsics and string helpers, a coroutine dispatcher).
package common

object FavoriteToggle {
    @JvmStatic fun verify(value: Any?) {}
    @JvmStatic fun appendClosing(builder: StringBuilder, value: Int, closing: Char): String = ""
    @JvmStatic fun toType(type: Int): Int = 0
}

open class TaskDispatcher
