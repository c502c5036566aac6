/*
 * Calls RetryableContent again with the captured Disposable5, fragment, content supplier and
 * changed flags on whatever Composer it is given, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RetryableContentWrapper implements Function2 {
    public final Disposable5 first;
    public final BaseFragment second;
    public final int flags;
    public final Function0 content;

    public RetryableContentWrapper(Disposable5 disposable5, BaseFragment baseFragment, Function0 supplier2, int i) {
        this.first = disposable5;
        this.second = baseFragment;
        this.content = supplier2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or a ClassCastException is thrown; the second
        // must be an Integer, but it is only unboxed and then dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured flags before they are passed on. The incoming int is not
        // consulted.
        RetryableContentKt.RetryableContent(this.first, this.second, this.content, composer, Compose.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
