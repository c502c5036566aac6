package unnamed;

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * actionType 1 hands a sologram feed's reactions to its view model; the other types wait in
 * ActionCallback4Parts.
 */
public final class ActionCallback4 implements Function1 {
    public final int actionType;
    public final Object target;

    public ActionCallback4(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object target = this.target;
        switch (this.actionType) {
            case 1:
                com.norlanor.presenter.sologram.feed.SologramFeedViewModel feedViewModel = (com.norlanor.presenter.sologram.feed.SologramFeedViewModel) target;
                List list = (List) obj;
                // An empty list leaves moreReactions unchanged.
                if (list.isEmpty()) {
                    return Unit.INSTANCE;
                }
                ArrayList<ReactionItem> reactions = new ArrayList<>();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    SologramEntity.Reaction reaction = (SologramEntity.Reaction) it.next();
                    reaction.getClass();
                    // Keeps the order of the incoming reactions.
                    reactions.add(new ReactionItem(reaction.getReactionIdx(), reaction.getReactionId(), reaction.getReactedAt(), reaction.getReactionMessage(), reaction.getReactedUser(), reaction.getShowNickNamePrefix(), reaction.getSubtitleText()));
                }
                feedViewModel.getMoreReactions().setValue(reactions);
                return Unit.INSTANCE;
            default:
                // Types 0, 2 and up were other screens' lambdas (a live card's failure, the choice
                // connect dialog, today's cards' error state) merged into this callback; nothing
                // creates them, so they wait in ActionCallback4Parts.
                return Unit.INSTANCE;
        }
    }
}
