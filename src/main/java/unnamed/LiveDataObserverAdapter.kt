/*
 * Wraps a function as a lifecycle Observer. Equality and hash come from that function, so two
 * adapters around one function compare equal.
 */
package unnamed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter<T>(val function: (T) -> Any?): Observer<T>, FunctionAdapter {
    /**
     * The function's result is dropped.
     */
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            function == other.getFunctionDelegate()
        else false

    override fun hashCode() = function.hashCode()
}
