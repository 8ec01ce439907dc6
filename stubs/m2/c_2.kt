// Stands in for an obfuscated library iterator interface of package m2 (chunk bounds and next()).
package m2

interface c_2 {
    fun a(value: Long): Long
    fun b(): Long
    fun e(): Long
    fun next(): Boolean
}
