/*
 * Defers one of three static calls chosen by kind, with first and second cast to that call's
 * argument types. Kind 0 shows second as a message on a BaseComponentActivity, kind 1 passes a
 * two-argument callback and an error, and any other kind passes two strings to UserDataStore.b.
 */
package unnamed;

import com.facebook.appevents.UserDataStore;
import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.TnkOfferwall;
import kotlin.jvm.functions.Function2;

public final class DelegatingRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DelegatingRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseComponentActivity.showMessage((BaseComponentActivity) this.first, (CharSequence) this.second);
                return;
            case 1:
                TnkOfferwall.f((Function2) this.first, (TnkError) this.second);
                return;
            default:
                UserDataStore.b((String) this.first, (String) this.second);
                return;
        }
    }
}
