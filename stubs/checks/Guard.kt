// Stands in for Google Play services' Preconditions.
package checks

object Guard {
    @JvmStatic fun checkNotNull(value: Any?) {}
    @JvmStatic fun checkState(condition: Boolean, message: Any?) {}
}
