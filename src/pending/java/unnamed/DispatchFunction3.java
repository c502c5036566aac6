/*
 * A single Function1 class serving four callbacks chosen by kind, with payload holding the object
 * each one needs. Kind 0 submits a list to a ChoiceWaitingView. Kind 1 draws a background brush.
 * Kind 2 applies a predicate to a gesture node. Any other kind restarts loading on a reaction
 * notice board after an error.
 */
package unnamed;

import com.norlanor.presenter.choice.view.waiting.ChoiceWaitingView;
import com.norlanor.presenter.sologram.main.feed.reaction.history.notice.ReactionNoticeBoardActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction3 implements Function1 {
    public final int kind;
    public final Object payload;

    public DispatchFunction3(Object obj, int i) {
        this.payload = obj;
        this.kind = i;
    }

    @Override
    public final Object invoke(Object acc) {
        Boolean bool = null;
        switch (kind) {
            case 0:
                return ChoiceWaitingView.submitItems((ChoiceWaitingView) this.payload, (List) acc);
            case 1:
                DrawScope drawScope = (DrawScope) acc;
                DrawScope.drawBackground(drawScope, (BackgroundBrush) this.payload, 0L, 0L, 0.0f, null, null, 0, 126);
                return Unit.INSTANCE;
            case 2:
                ValueProvider3 p0 = (ValueProvider3) acc;
                if (p0 instanceof DelegatableNode) {
                    // The predicate's Boolean is returned. A value that is not a DelegatableNode
                    // goes to IllegalState.fail, and null is returned if that call comes back.
                    bool = (Boolean) ((Function1) this.payload).invoke(((DelegatableNode) p0).node);
                } else {
                    IllegalState.fail("Node is not a GestureNode instance");
                }
                return bool;
            default:
                ReactionNoticeBoardActivity reactionNoticeBoardActivity = (ReactionNoticeBoardActivity) this.payload;
                Throwable e = (Throwable) acc;
                // The load state is set to 1 before the loader refreshes, and the refresh spinner
                // is stopped before refreshContent redraws.
                reactionNoticeBoardActivity.loadState.set(1);
                reactionNoticeBoardActivity.loader.refresh();
                ActivityReactionNoticeBoardBinding binding = reactionNoticeBoardActivity.binding;
                binding.refreshLayout.setRefreshing(false);
                reactionNoticeBoardActivity.refreshContent();
                return Unit.INSTANCE;
        }
    }
}
