package unnamed;

import io.reactivex.functions.Function;

/**
 * Wraps a throwable into an error load state.
 */
public final class ErrorWrapFunction implements Function {
    @Override
    public final Object apply(Object i) {
        Throwable t = (Throwable) i;
        // A null input throws NullPointerException here instead of becoming an Error.
        t.getClass();
        return new LoadState.Result.Error<>(t);
    }
}
