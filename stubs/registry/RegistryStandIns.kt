// Stands in for Firebase component-runtime types (Component and ComponentRegistrarProcessor).
package registry

import com.google.firebase.components.ComponentRegistrar

/**
 * Drops the factory argument, unlike Firebase's Component, which keeps it.
 */
class ComponentSpec<T>(
    @JvmField val name: String?,
    @JvmField val providedInterfaces: Any?,
    @JvmField val dependencies: Any?,
    @JvmField val instantiation: Int,
    @JvmField val type: Int,
    factory: Any?,
    @JvmField val publishedEvents: Any?,
)

interface RegistrarProcessor {
    fun processRegistrar(components: ComponentRegistrar): List<*>
}
