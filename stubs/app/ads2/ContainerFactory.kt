// Stands in for a library-internal container supplier (the collection factories of a merged SDK helper).
package app.ads2

interface ContainerFactory {
    fun createContainer(): Any
}
