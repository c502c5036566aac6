package unnamed;

import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity;

/** Scrolling to the end of the received list loads its next page of received (to-me) messages. */
public final class ReceiveLoadMoreListener implements Runnable {
    public final CheckInMessageActivity activity;

    public ReceiveLoadMoreListener(CheckInMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CheckInMessageActivity.loadToMeMessages(activity);
    }
}
