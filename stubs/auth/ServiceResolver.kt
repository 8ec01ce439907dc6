// Stands in for an authentication component's service resolver.
package auth

class ServiceResolver {
    @JvmField var service: Service? = null
    @JvmField var resolvedVersion: version.VersionResult? = null

    fun isAvailable(): Boolean = false

    interface Service { fun version(): String? }
}
