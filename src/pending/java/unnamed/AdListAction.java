/*
 * Function1 that dispatches on kind: kind 0 passes the target AdListViewImpl and a BannerItem to
 * AdListViewImpl.c and returns its result; any other kind treats the target as a ChatSession and
 * emits the Throwable's message on its errorMessage, returning Unit.
 */
package unnamed;

import com.tnkfactory.ad.AdListViewImpl;
import com.tnkfactory.ad.rwd.BannerItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdListAction implements Function1 {
    public final int kind;
    public final Object target;

    public AdListAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                return AdListViewImpl.c((AdListViewImpl) target, (BannerItem) obj);
            default:
                ChatSession chatSession = (ChatSession) target;
                chatSession.errorMessage.emit(((Throwable) obj).getMessage());
                return Unit.INSTANCE;
        }
    }
}
