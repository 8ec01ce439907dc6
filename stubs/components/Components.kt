// Stands in for Firebase component-runtime types (Qualified, ComponentFactory, a component's provider entry).
package components

import app.dispatch.ComponentContainer

class QualifiedType<T>(qualifier: Class<out Annotation>, val type: Class<T>)

interface ServiceProvider<T> {
    fun create(container: ComponentContainer): T
}

class ServiceEntry(@JvmField val provider: ServiceProvider<Any?>)
