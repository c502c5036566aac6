/*
 * A Function0 whose result depends on kind. Kind 0 provides an object through the AppEntryPoint
 * reached from a Context. Kind 1 returns the list held in a ListStateHolder's state pair. Any
 * other kind returns TnkOfferwall.k for a callback.
 */
package unnamed;

import android.content.Context;

import com.tnkfactory.ad.TnkOfferwall;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public SwitchSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return EntryPointAccessor.fromContext((Context) source, AppEntryPoint.class).provide();
            case 1:
                Pair2 pair = (Pair2) ((ListStateHolder) source).listState.getValue();
                List list = pair != null ? (List) pair.first : null;
                // Kind 1 never returns null: a null pair or a null first element gives a new empty
                // list.
                return list == null ? new ArrayList() : list;
            default:
                return TnkOfferwall.k((Function1) source);
        }
    }
}
