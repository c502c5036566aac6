package com.norlanor.presenter.choice.view.other

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer as ValueObserver

/**
 * Observer backed by a function; two such observers are equal when they wrap the same function.
 */
class FunctionObserver<T>(
    private val function: (T) -> Any?
) : ValueObserver<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equals any ValueObserver that is also a FunctionAdapter wrapping an equal function; hashCode
     * follows the same function, keeping the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        return (other is ValueObserver<*>) && (other is FunctionAdapter) && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
