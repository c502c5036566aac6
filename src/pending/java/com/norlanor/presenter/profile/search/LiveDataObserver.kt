package com.norlanor.presenter.profile.search

import unnamed.FunctionAdapter
import unnamed.FunctionDelegate
import unnamed.ObserverCallback
import unnamed.ValueObserver

/**
 * Adapts an ObserverCallback to a ValueObserver; two wrappers around the same callback compare
 * equal and hash alike.
 */
class LiveDataObserver(
    val function: ObserverCallback,
) : ValueObserver, FunctionAdapter {
    override val functionDelegate: FunctionDelegate<*>
        get() = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is ValueObserver && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int = function.hashCode()

}
