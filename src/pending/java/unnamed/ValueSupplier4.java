/*
 * Kotlin no-argument function whose result depends on tag. Tag 0 builds a new DuplicateUserAdapter
 * filled with the dialog's accounts. Tag 1 returns the node's layer block value. Tag 2 returns a
 * page index. Any other tag copies the selection manager's last drag position into a new
 * TimestampEvent.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.user.UserAccount;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier4 implements Function0 {
    public final int tag;
    public final Object target;

    public ValueSupplier4(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 0: {
                DuplicateAccountSwitchDialog dlg = (DuplicateAccountSwitchDialog) target;
                androidx.recyclerview.widget.ListAdapter<UserAccount, DuplicateUserViewHolder> adapter2 = new DuplicateUserAdapter();
                adapter2.submitList(dlg.accounts);
                return adapter2;
            }
            case 1: {
                FadeOutEffectNode ts = (FadeOutEffectNode) target;
                return ts.layerBlock.getValue();
            }
            case 2: {
                PagerState2 state = (PagerState2) target;
                // While scrolling, the target page is reported; otherwise the current page is.
                // Example: during a scroll from page 2 toward page 3, the result is 3.
                return state.scrollState.isScrolling() ? ((MutableIntStateImpl) state.targetPageState).getIntValue() : state.getCurrentPage();
            }
            default: {
                SnapshotMutableState positionState = (SnapshotMutableState) ((SelectionManager) target).dragPositionState;
                TimestampEvent lastEvent = (TimestampEvent) positionState.getValue();
                // With no stored event, a fixed packed constant is used instead, so the returned
                // event is never null.
                long packed = lastEvent != null ? lastEvent.packedValue : 9205357640488583168L;
                return new TimestampEvent(packed);
            }
        }
    }
}
