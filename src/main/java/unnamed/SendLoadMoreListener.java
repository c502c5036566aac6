package unnamed;

import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity;

/** Scrolling to the end of the sent list loads its next page of sent (from-me) messages. */
public final class SendLoadMoreListener implements Runnable {
    public final CheckInMessageActivity activity;

    public SendLoadMoreListener(CheckInMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CheckInMessageActivity.loadFromMeMessages(activity);
    }
}
