/*
 * Function0 that runs one of two deferred tasks on a stored target, chosen by kind: kind 0
 * forwards to ITnkOffAdItem.a, and any other kind may load another page into a
 * SelfMeetingFragment.
 */
package unnamed;

import com.tnkfactory.ad.style.ITnkOffAdItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdTaskLambda implements Function0 {
    public final int kind;
    public final Object target;

    public AdTaskLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ITnkOffAdItem.a((ITnkOffAdItem) target);
            default:
                SelfMeetingFragment this$0 = (SelfMeetingFragment) target;
                // A next page is requested only while the adapter holds fewer than 30 items; at 30
                // or more the call does nothing.
                if (((ListItemBuilder) this$0.adapter.getValue()).getItemCount() < 30) {
                    this$0.loadNextPage();
                }
                return Unit.INSTANCE;
        }
    }
}
