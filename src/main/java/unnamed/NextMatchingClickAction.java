package unnamed;

import com.DorvaLia.R;
import com.norlanor.dorvalia.data.entity.checkin.CheckInMessage;
import com.norlanor.dorvalia.data.entity.checkin.CheckInMessages;
import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity;

import io.reactivex.functions.Consumer;

/**
 * kind 0: the check-in message box's first load (both lists): the totals, the two titles with their
 * counts, then the rows. kind 2: the voice-chat finish screen's fast-matching button asks for a quick
 * match, then connects the signaling for the call.
 */
public final class NextMatchingClickAction implements Consumer {
    public final Object target;
    public final int kind;

    public NextMatchingClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        if (kind == 2) {
            ((VoiceChatFinishFragment) target).getViewModel().requestQuickMatch(true);
            return;
        }
        if (kind != 0) {
            throw new IllegalArgumentException("NextMatchingClickAction kind " + kind + " is not written");
        }
        CheckInMessageActivity activity = (CheckInMessageActivity) target;
        CheckInMessage message = (CheckInMessage) value;
        CheckInMessages toMe = message.getToMeList();
        CheckInMessages fromMe = message.getFromMeList();
        // A missing group counts as empty.
        activity.receiveTotalCount = toMe != null ? toMe.getTotalCount() : 0;
        activity.sendTotalCount = fromMe != null ? fromMe.getTotalCount() : 0;
        activity.receiveTitle.setText(CheckInMessageActivity.buildHighlightedText(activity.receiveTotalCount,
                activity.getString(R.string.location_message_receive_title)));
        activity.sendTitle.setText(CheckInMessageActivity.buildHighlightedText(activity.sendTotalCount,
                activity.getString(R.string.location_message_send_title)));
        if (toMe != null && toMe.getRows() != null) {
            activity.addReceiveMessages(toMe.getRows());
        }
        if (fromMe != null && fromMe.getRows() != null) {
            activity.addSendMessages(fromMe.getRows());
        }
    }
}
