/*
 * Kotlin callback holding an ad list, handler and listener. On invoke it casts the result to
 * ArrayList and passes all four to k.a, returning whatever that returns.
 */
package unnamed;

import com.tnkfactory.ad.off.AdEventHandler;
import com.tnkfactory.ad.off.AdEventListener;
import com.tnkfactory.ad.off.data.AdListVo;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class AdListInvoker implements Function1 {
    public final AdListVo adList;
    public final AdEventHandler handler;
    public final AdEventListener listener;

    public AdListInvoker(AdEventHandler adEventHandler, AdListVo adListVo, AdEventListener adEventListener) {
        this.adList = adListVo;
        this.handler = adEventHandler;
        this.listener = adEventListener;
    }

    @Override
    public final Object invoke(Object result) {
        AdEventListener adEventListener = this.listener;
        // A result that is not an ArrayList throws ClassCastException here; null passes the cast.
        ArrayList list = (ArrayList) result;
        return com.tnkfactory.ad.off.k.a(this.adList, this.handler, adEventListener, list);
    }
}
