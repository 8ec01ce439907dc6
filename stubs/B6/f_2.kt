// Stands in for an obfuscated Geniee helper (package B6) naming a video type.
package B6

object f_2 {
    @JvmStatic fun A(type: Int): String = ""
}
