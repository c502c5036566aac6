/*
 * Appends a batch of reactions to the adapter's reaction list and pushes the update. The adapter
 * comes from the activity's delegate. Each reaction is added in place to the state's existing
 * list, with no duplicate check. The same list is then passed to ReactionListState.update along
 * with the state and the flag value 11.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.voice.MyVoiceReaction;
import com.norlanor.dorvalia.data.entity.voicemessage.Reaction;
import com.norlanor.presenter.voicemessage.ui.activity.MyVoiceMessageActivity;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MyVoiceReactionHandler implements Function1 {

    public final MyVoiceMessageActivity activity;

    public MyVoiceReactionHandler(final MyVoiceMessageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object input) {
        final MyVoiceReaction reaction = (MyVoiceReaction) input;
        final int initialFlag = MyVoiceMessageActivity.INITIAL_FLAG;
        final MyVoiceAdapter adapter = (MyVoiceAdapter) this.activity.adapterDelegate.getValue();
        final Iterable reactionList = reaction.getReactionList();
        final ReactionListState state = adapter.state;
        final ArrayList reactions = state.reactions;
        for (final Reaction item : (Iterable<Reaction>) reactionList) {
            reactions.add(item);
        }
        ReactionListState.update(state, reactions, 11);
        return Unit.INSTANCE;
    }
}
