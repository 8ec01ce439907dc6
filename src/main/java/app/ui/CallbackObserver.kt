package app.ui

import androidx.lifecycle.Observer

/**
 * Observer that passes each value to [function]; [equals] and [hashCode] follow [function].
 */
class CallbackObserver(val kind: Int, val function: Function1<@ParameterName(name = "value") Any?, Unit>) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * kind is ignored, so observers sharing one function compare equal even with different kind
     * values.
     */
    override fun equals(other: Any?): Boolean {
        return other is CallbackObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
