/*
 * Adapts a Function1 to the ValueObserver interface, passing each changed value straight to the
 * function. Equality and hash code are based on the wrapped function, so two adapters around equal
 * functions compare equal.
 */
package com.tnkfactory.ad.basic;

import unnamed.BaseFunction;
import kotlin.jvm.internal.Intrinsics;
import unnamed.FunctionDelegateOwner;
import kotlin.jvm.functions.Function1;
import unnamed.ValueObserver;

public final class CallbackObserverAdapter implements ValueObserver, FunctionDelegateOwner {

	public final Function1 function;

	public CallbackObserverAdapter(Function1 function) {
		this.function = function;
	}

	@Override
	public final boolean equals(Object other) {
		// Any object that is both a ValueObserver and a FunctionDelegateOwner counts as equal when
		// its delegate equals this one's. That includes ConsumerObserverAdapter instances.
		return !(other instanceof ValueObserver) || !(other instanceof FunctionDelegateOwner) ? false : Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionDelegateOwner) other).getFunctionDelegate());
	}

	@Override
	public final BaseFunction getFunctionDelegate() {
		return function;
	}

	@Override
	public final int hashCode() {
		// Throws NullPointerException if the adapter was built with a null function.
		return this.getFunctionDelegate().hashCode();
	}

	@Override
	public final void onChanged(final Object value) {
		function.invoke(value);
	}
}
