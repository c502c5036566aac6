/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each onChanged value to it;
 * equality and hashCode follow the wrapped function, so two wrappers of the same function compare
 * equal.
 */
package unnamed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function : (T) -> Unit) : Observer<T>, FunctionAdapter {
    public override fun onChanged(value: T) {
        return function.invoke(value)
    }

    public override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && ((other is FunctionAdapter))) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
