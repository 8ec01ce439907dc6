// Stands in for an authentication component's resolved service version.
package version

class VersionResult(available: Boolean, @JvmField val version: String?)
