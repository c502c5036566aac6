/*
 * Captures an ad list, an event handler and a listener. When it is called with join info, it
 * passes all four values to a static AdEventHandler method and returns that method's result.
 */
package unnamed;

import com.tnkfactory.ad.off.AdEventHandler;
import com.tnkfactory.ad.off.AdEventListener;
import com.tnkfactory.ad.off.data.AdJoinInfoVo;
import com.tnkfactory.ad.off.data.AdListVo;
import kotlin.jvm.functions.Function1;

public final class AdJoinHandler implements Function1 {
    public final AdListVo adList;
    public final AdEventHandler handler;
    public final AdEventListener listener;

    public AdJoinHandler(AdEventHandler handler, AdListVo adList, AdEventListener listener) {
        this.adList = adList;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object value) {
        AdEventListener listener = this.listener;
        // The argument must be an AdJoinInfoVo, or this cast throws ClassCastException.
        AdJoinInfoVo joinInfo = (AdJoinInfoVo)value;
        return AdEventHandler.a(this.adList, this.handler, listener, joinInfo);
    }
}
