/*
 * A callback that does nothing, offered as one shared instance.
 */
package app.ui

class UnitFunction : () -> Unit {
    override fun invoke() {}

    companion object {
        // Shared no-op instance
        @JvmField
        val INSTANCE = UnitFunction()
    }
}
