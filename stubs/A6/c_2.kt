// Stands in for the obfuscated kotlinx.coroutines internal holding the "no value yet" sentinel.
package A6

class c_2 {
    companion object {
        @JvmField
        val b = Any()
    }
}
