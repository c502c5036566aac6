package unnamed;

import android.view.View;

import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity;

/** The received list's "more" footer: loads the next page of received (to-me) messages. */
public final class ReceiveFooterClickListener implements View.OnClickListener {
    public final CheckInMessageActivity activity;
    public final int kind;

    public ReceiveFooterClickListener(CheckInMessageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CheckInMessageActivity.loadToMeMessages(activity);
    }
}
