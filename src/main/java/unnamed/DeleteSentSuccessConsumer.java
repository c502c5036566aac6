package unnamed;

import com.norlanor.dorvalia.data.entity.checkin.CheckInMessageMetadata;
import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity;

import io.reactivex.functions.Consumer;

/**
 * A sent message was deleted: its row at position leaves the sent list, and the sent total drops by
 * one. An unsuccessful answer changes nothing.
 */
public final class DeleteSentSuccessConsumer implements Consumer {
    public final CheckInMessageActivity activity;
    public final int position;

    public DeleteSentSuccessConsumer(CheckInMessageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void accept(Object value) {
        if (!((CheckInMessageMetadata) value).isSuccessful()) {
            return;
        }
        activity.sendMessages.remove(position);
        activity.sendTotalCount--;
        activity.sendAdapter.notifyItemRemoved(position);
    }
}
