/*
 * Supplies either an adapter or a scroll step, chosen by type code. Code 0 builds the
 * UserCardAdapter for MyIdealTypeActivity from the marker type and index in the activity's launch
 * intent and from its marker repository. Any other code scrolls a pager back by one page.
 */
package unnamed;

import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecyclerAdapterProvider implements Function0 {
    public final int type;
    public final Object receiver;

    public RecyclerAdapterProvider(Object obj, int type) {
        this.type = type;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                MyIdealTypeActivity activity = (MyIdealTypeActivity) this.receiver;
                int i = MyIdealTypeActivity.INITIAL_STATE;
                // Both extras default to 0 when the intent does not carry them.
                int intExtra = activity.getIntent().getIntExtra("marker_type", 0);
                int intExtra2 = activity.getIntent().getIntExtra("marker_idx", 0);
                MarkerRepository markerRepository = activity.markerRepository;
                if (markerRepository != null) {
                    UserCardAdapter userCardAdapter = new UserCardAdapter(new SubscriptionHolder2(intExtra, intExtra2, markerRepository));
                    userCardAdapter.setHasStableIds(false);
                    // The observer is registered before the adapter is returned, so it sees every
                    // later data change.
                    userCardAdapter.registerAdapterDataObserver(new MyIdealTypeActivity.AdapterObserver(activity));
                    return userCardAdapter;
                }
                // If throwUninitialized returns, throw null raises NullPointerException, so this
                // path never yields an adapter.
                PropertyChecks.throwUninitialized("markerRepository");
                throw null;
            default:
                PagerState2 pagerState = (PagerState2) this.receiver;
                int lastScrolledPage = pagerState.getCurrentPage() - 1;
                // Clamped at the first page: from page 3 it scrolls to page 2, but from page 0 it
                // scrolls to page 0 again instead of to -1.
                if (lastScrolledPage < 0) {
                    lastScrolledPage = 0;
                }
                PagerState2.scrollToPage(pagerState, lastScrolledPage);
                return Unit.INSTANCE;
        }
    }
}
