// Stands in for a library-internal provider description whose kind selects the value the merged provider reports.
package providers

open class ProviderInfo {
    @JvmField var kind: Int = 0
}
