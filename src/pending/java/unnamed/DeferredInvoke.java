/*
 * Defers one of two calls until invoke runs. Kind 0 passes a URI and a string to an activity and
 * returns Unit. Any other kind forwards the three stored values to an external static helper and
 * returns its result.
 */
package unnamed;

import android.net.Uri;

import com.norlanor.presenter.community.CommunityActivity;
import com.tnkfactory.ad.off.TnkOffRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredInvoke implements Function0 {
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DeferredInvoke(Object obj, int i, Object obj2, Object obj3) {
        this.caseIndex = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                CommunityActivity activity = (CommunityActivity) this.firstArg;
                int requestCode = CommunityActivity.REQUEST_CODE;
                // The URI is the third stored value and the string is the second, the reverse of
                // the constructor's order.
                activity.handleIntentUri((Uri) this.thirdArg, (String) this.secondArg);
                return Unit.INSTANCE;
            default:
                return com.tnkfactory.ad.off.h0.a((CoroutineScope2) this.firstArg, (TnkOffRepository) this.secondArg, (ResultCallback) this.thirdArg);
        }
    }
}
