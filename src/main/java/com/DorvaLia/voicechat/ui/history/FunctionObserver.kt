/*
 * Wraps a (T) -> Unit function as a LiveData Observer that passes each value to it and takes
 * equality and hash from that function.
 */
package com.DorvaLia.voicechat.ui.history

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Lets a plain function be registered as a LiveData observer.
class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other !is Observer<*> || other !is FunctionAdapter) {
            false
        } else {
            // Wrappers of the same function compare equal, consistent with hashCode.
            function == other.functionDelegate
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
