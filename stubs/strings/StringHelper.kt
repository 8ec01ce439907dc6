// Stands in for a library string helper (concatenation of parts) named by the merged measurement code.
package strings

object StringHelper {
    @JvmStatic fun concat(vararg parts: String?): String = ""
}
