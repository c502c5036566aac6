package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

// Adapts a function to an RxJava mapper that yields a SingleSource.
public final class SingleSourceMapper6 implements Function {
    public final SingleSourceFactory factory;

    public SingleSourceMapper6(SingleSourceFactory factory) {
        this.factory = factory;
    }

    /**
     * The cast throws ClassCastException if the factory returns anything other than a
     * SingleSource.
     */
    @Override
    public final Object apply(Object p0) {
        return (SingleSource) factory.invoke(p0);
    }
}
