/*
 * Passes a failure callback's Throwable to a single-value emitter as its error. getClass() throws
 * on a null argument before the emitter is reached.
 */
package unnamed;

import co.ab180.airbridge.common.OnFailure;

import io.reactivex.SingleEmitter;

public final class FailureForwarder implements OnFailure {
	public final SingleEmitter emitter;

	public FailureForwarder(SingleEmitter emitter) {
		this.emitter = emitter;
	}

	@Override
	public final void invoke(Object o) {
		Throwable throwable = (Throwable)o;
		throwable.getClass();
		emitter.onError(throwable);
	}
}
