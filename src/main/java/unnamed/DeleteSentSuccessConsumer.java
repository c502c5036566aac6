package unnamed;

import com.norlanor.dorvalia.data.entity.checkin.CheckInMessageMetadata;
import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity;

import io.reactivex.functions.Consumer;

/**
 * A sent message was deleted: its row leaves the sent list from wherever it stands by then (an earlier
 * delete may have moved it), and the sent total drops by one. An unsuccessful answer changes nothing.
 */
public final class DeleteSentSuccessConsumer implements Consumer {
    public final CheckInMessageActivity activity;
    public final CheckInItem item;

    public DeleteSentSuccessConsumer(CheckInMessageActivity activity, CheckInItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void accept(Object value) {
        if (!((CheckInMessageMetadata) value).isSuccessful()) {
            return;
        }
        int position = activity.sendMessages.indexOf(item);
        activity.sendMessages.remove(position);
        activity.sendTotalCount--;
        activity.sendAdapter.notifyItemRemoved(position);
    }
}
