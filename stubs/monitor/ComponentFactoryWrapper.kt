// Stands in for Firebase's component factory wrapper (the monitoring ComponentFactory around a named component).
package monitor

class ComponentFactoryWrapper(@JvmField val kind: Int, component: Any?, @JvmField val name: String?)
