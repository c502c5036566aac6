/*
 * Adapts a one-argument callback to the ad library's error handling; its only state is the
 * listener and ad list set in the constructor, and invoke returns the result of the static call
 * unchanged.
 */
package unnamed;

import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.off.AdEventListener;
import com.tnkfactory.ad.off.data.AdListVo;
import kotlin.jvm.functions.Function1;

public final class AdErrorHandler implements Function1 {
    public final AdEventListener listener;
    public final AdListVo adList;

    public AdErrorHandler(AdListVo adListVo, AdEventListener adEventListener) {
        this.listener = adEventListener;
        this.adList = adListVo;
    }

    @Override
    public final Object invoke(Object obj) {
        AdListVo adListVo = this.adList;
        // A non-TnkError argument throws ClassCastException.
        TnkError tnkError = (TnkError) obj;
        // Forwards the error together with the listener and ad list captured at construction.
        return com.tnkfactory.ad.off.e.a(this.listener, adListVo, tnkError);
    }
}
