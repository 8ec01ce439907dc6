// Stands in for a Guava-style Supplier used by the merged ExoPlayer codec factory.
package supply

interface ValueSupplier {
    fun get(): Any?
}
