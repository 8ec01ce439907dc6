// Stands in for an obfuscated library interface of package J2 (a provider: get() gives the instance).
package J2

interface q_2 {
    fun get(): Any?
}
