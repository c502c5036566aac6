package unnamed;

import com.norlanor.dorvalia.data.entity.checkin.CheckInMessageMore;
import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity;

import io.reactivex.functions.Consumer;

/**
 * kind 0: a further page of the check-in message box's received (to-me) list is added to it. kind 1:
 * the voice-chat finish screen's next-matching button connects the signaling again to wait for the
 * next partner.
 */
public final class FastMatchingClickAction implements Consumer {
    public final Object target;
    public final int kind;

    public FastMatchingClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        if (kind == 1) {
            ((VoiceChatFinishFragment) target).getViewModel().connectSignalServer();
            return;
        }
        if (kind != 0) {
            throw new IllegalArgumentException("FastMatchingClickAction kind " + kind + " is not written");
        }
        CheckInMessageMore more = (CheckInMessageMore) value;
        if (more.getMoreMessages() != null) {
            ((CheckInMessageActivity) target).addReceiveMessages(more.getMoreMessages());
        }
    }
}
