/*
 * Function1 whose behaviour is chosen by kind. Kind 0 forwards a phone auth result to
 * BlockFriendsMainActivity.registerPhoneAccount and returns its result. Any other kind steps an
 * ActivityHost's horizontal RecyclerView by up to scrollDistance in the host's current direction,
 * and flips that direction when the list sits at the edge it was heading for.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.norlanor.presenter.blockfriends.BlockFriendsMainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlockFriendsScrollLambda implements Function1 {

    /**
     * Selects the branch in invoke and must match the runtime type of this$0:
     * BlockFriendsMainActivity for 0, ActivityHost otherwise.
     */
    public final int kind;

    public final Object this$0;

    public BlockFriendsScrollLambda(final Object this$0, final int kind) {
        this.kind = kind;
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final Object this$0 = this.this$0;
        switch (kind) {
            case 0:
                return BlockFriendsMainActivity.registerPhoneAccount((BlockFriendsMainActivity) this$0, (LoginHomeRepository.PhoneAuthResult) o);

            default: {
                final ActivityHost activityHost = (ActivityHost) this$0;
                final Long n = (Long) o;
                final RecyclerView recyclerView = activityHost.binding.recyclerView;
                // A list that can scroll neither way fits its viewport, so pendingItems is cleared
                // before the edge check.
                if (!recyclerView.canScrollHorizontally(-1) && !recyclerView.canScrollHorizontally(1)) {
                    activityHost.pendingItems.clear();
                }

                int n2;
                // n2 is the distance left to the edge being approached: with direction 1 it is
                // range minus extent minus offset, e.g. 1000 - 400 - 550 = 50 px to the right end;
                // otherwise it is the offset back to the start.
                if (activityHost.direction == 1) {
                    n2 = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
                            - recyclerView.computeHorizontalScrollOffset();
                } else {
                    n2 = recyclerView.computeHorizontalScrollOffset();
                }

                Unit result;
                // Nothing scrolls on the call that flips direction; the new direction takes effect
                // on the next call.
                if (n2 == 0) {
                    // Reached an edge: reverse the scroll direction
                    activityHost.direction *= -1;
                    result = Unit.INSTANCE;
                } else {
                    final int scrollDistance = activityHost.scrollDistance;
                    // The step is capped at the remaining distance: with scrollDistance 200, n2 of
                    // 50 scrolls 50 and n2 of 300 scrolls 200, then direction -1 makes it negative
                    // to move left.
                    recyclerView.smoothScrollBy((n2 >= scrollDistance || n2 == 0 ? scrollDistance : n2) * activityHost.direction, 0, new DecelerateInterpolator());
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
