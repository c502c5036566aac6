/*
 * Wraps a zero-argument call as a Kotlin Function0, so nothing runs until invoke. The type code
 * chooses which call runs against the stored owner, and its result is returned.
 */
package unnamed;

import com.tnkfactory.ad.basic.TnkAdMultiJoinListItem2;
import kotlin.jvm.functions.Function0;

public final class DeferredAction3 implements Function0 {
    public final int type;
    public final Object owner;

    /**
     * Unlike ConsumerAction, the owner comes first and the type second.
     */
    public DeferredAction3(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        Object owner = this.owner;
        // Type 0 expects a UserAdIdHandler owner, any other type a TnkAdMultiJoinListItem2. A
        // mismatch throws ClassCastException.
        switch (this.type) {
            case 0:
                return ((UserAdIdHandler) owner).resolve();
            default:
                return TnkAdMultiJoinListItem2.a((TnkAdMultiJoinListItem2) owner);
        }
    }
}
