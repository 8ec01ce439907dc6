// Stands in for Gson's ObjectConstructor as the merged listener names it.
package reflect

interface InstanceFactory {
    fun createEnumMap(): Any?
}
