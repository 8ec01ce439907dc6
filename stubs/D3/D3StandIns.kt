// Stands in for obfuscated library-internal types of package D3 (a flag-group reader and its lazily loaded marker) named by MediaComponentFactory.
package D3

interface y_2 {
    fun zza_2(): Any?
}

open class r_2 { companion object { @JvmField val a: Any? = null } }
