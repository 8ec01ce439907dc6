// Stands in for obfuscated library-internal types of package z3 named by MediaComponentFactory.
package z3

open class b_2

open class z_2 { companion object { @JvmField val b: Any? = null } }

interface P_2
