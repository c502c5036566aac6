/*
 * An RxJava Function that passes each value to mapper and returns the SingleSource it produces.
 * Selector 0 requires mapper to be a SingleProvider and any other selector requires a
 * BadgeUpdateHandler; a mismatched type makes the cast throw.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class SingleMapper9 implements Function {
    public final Function1 mapper;
    public final int selector;

    public SingleMapper9(int selector, Function1 mapper) {
        this.selector = selector;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object p1) {
        SingleSource result;
        switch (this.selector) {
            case 0:
                result = (SingleSource) ((SingleProvider) this.mapper).invoke(p1);
                return result;
            default:
                result = (SingleSource) ((BadgeUpdateHandler) this.mapper).invoke(p1);
                return result;
        }
    }
}
