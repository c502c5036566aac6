/*
 * An RxJava Function that throws on a null input. Otherwise it passes the input to the wrapped
 * SingleProducer and casts the result to SingleSource.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class SingleMapper6 implements Function {
    public final SingleProducer mapper;

    public SingleMapper6(SingleProducer singleProducer) {
        this.mapper = singleProducer;
    }

    @Override
    public final Object apply(Object allUseAllCard) {
        allUseAllCard.getClass();
        return (SingleSource) this.mapper.invoke(allUseAllCard);
    }
}
