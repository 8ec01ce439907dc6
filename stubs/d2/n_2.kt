// Stands in for an obfuscated library-internal holder of package d2.
package d2

open class n_2 { companion object { @JvmField val f: Any? = null } }
