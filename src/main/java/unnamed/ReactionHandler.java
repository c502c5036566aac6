/*
 * Handles a click on a reaction item in the user's own voice-message list. It looks up the item at
 * the holder's current adapter position. If that item is a Reaction with a reacting user, it logs
 * a profile click tagged "your_voice_mine" and publishes that user to the session's profileClicks,
 * so observers can react to it.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.voicemessage.MyVoiceMessageData;
import com.norlanor.dorvalia.data.entity.voicemessage.Reaction;
import com.norlanor.dorvalia.data.entity.voicemessage.VoiceMiniProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReactionHandler implements Function1 {
    public final VoiceReactionViewHolder source;
    public final MyVoiceAdapter viewModel;

    public ReactionHandler(final VoiceReactionViewHolder source, final MyVoiceAdapter viewModel) {
        super();
        this.source = source;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object view) {
        ((View) view).getClass();
        final MyVoiceAdapter adapter = this.viewModel;
        // getBindingAdapterPosition is RecyclerView's position, which is NO_POSITION (-1) when the
        // holder is not bound.
        final MyVoiceMessageData data = adapter.getMessage(this.source.getBindingAdapterPosition());
        final ChatSession voiceViewModel = adapter.getSession();
        voiceViewModel.getClass();
        final Reaction reaction;
        if (data instanceof Reaction) {
            reaction = (Reaction) data;
        } else {
            reaction = null;
        }
        // Items that are not reactions, and reactions with no user, do nothing, and Unit is still
        // returned.
        if (reaction != null) {
            final VoiceMiniProfile reactedUser = reaction.getReactedUser();
            if (reactedUser != null) {
                EventLogger.Companion.getInstance().logProfileClick(reactedUser.getIdx(), "your_voice_mine");
                voiceViewModel.profileClicks.setValue(reactedUser);
            }
        }
        return Unit.INSTANCE;
    }
}
