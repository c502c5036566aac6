package unnamed;

import com.norlanor.dorvalia.data.entity.chat.ChatMetadataCandidates;
import com.norlanor.presenter.chat.ChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The ice-breaking selector's choice (ChatLottieSelectView's action, set by ChatAuthConsumer): the chosen reaction
 * plays on this screen and is sent to the server, which hands it on to the friend.
 */
public final class LottieSelectAction implements Function1<ChatMetadataCandidates, Unit> {
    public final ChatActivity activity;
    public final int kind;

    public LottieSelectAction(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(ChatMetadataCandidates candidate) {
        activity.runOnUiThread(new ChatLoadRunnable(activity, candidate.getJson(), null));
        ChatActivity.sendReaction(activity, candidate.getId());
        return Unit.INSTANCE;
    }
}
