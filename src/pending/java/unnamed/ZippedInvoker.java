package unnamed;

import com.skydoves.landscapist.ImageLoadState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Predicate that applies the selector to the given load state and to the captured one, and returns
 * as a Boolean whether the two results are equal under Intrinsics.areEqual.
 */
public final class ZippedInvoker implements Function1 {

    public final Function1 selector;
    public final ImageLoadState state;

    public ZippedInvoker(Function1 function1, ImageLoadState imageLoadState) {
        this.selector = function1;
        this.state = imageLoadState;
    }

    @Override
    public final Object invoke(Object imageLoadState) {
        Function1 function1 = this.selector;
        return Intrinsics.areEqual(function1.invoke(imageLoadState), function1.invoke(this.state));
    }
}
