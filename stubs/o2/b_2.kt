// Stands in for Google Play services' DynamiteModule selection result under its obfuscated build name.
package o2

open class b_2(@JvmField val kind: Int) {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
}
