// Stands in for an obfuscated library-internal type of package f2.
package f2

open class c_2(@JvmField val kind: Int)
