// Stands in for an obfuscated library-internal check helper of package a6.
package a6

object a_2 {
    @JvmStatic fun b0(value: Any?) {}
}
