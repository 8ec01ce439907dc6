// Stands in for Google Play services measurement's flag supplier interface (zza() reads one flag).
package flags

interface FlagSupplier {
    fun zza(): Any?
}
