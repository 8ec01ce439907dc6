// Stands in for an obfuscated library-internal type of package e3 produced by the N2 factories.
package e3

open class P_2
