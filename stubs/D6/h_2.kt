// Stands in for an obfuscated library-internal completion target whose b() the merged callback calls.
package D6

open class h_2 {
    open fun b() {}
}
