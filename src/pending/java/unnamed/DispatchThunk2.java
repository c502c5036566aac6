/*
 * Returns one of three values chosen by kind. 0 calls AdListViewImpl.e on the target, 1 returns
 * the target Iterable's iterator, and any other kind passes the target as a List to
 * Handshake.Companion.b. A target of the wrong type makes the cast throw.
 */
package unnamed;

import com.tnkfactory.ad.AdListViewImpl;

import java.util.List;

import okhttp3.Handshake;
import kotlin.jvm.functions.Function0;

public final class DispatchThunk2 implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchThunk2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AdListViewImpl.e((AdListViewImpl) this.target);
            case 1:
                return ((Iterable) this.target).iterator();
            default:
                return Handshake.Companion.b((List) this.target);
        }
    }
}
