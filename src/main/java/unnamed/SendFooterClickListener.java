package unnamed;

import android.view.View;

import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity;

/** The sent list's "more" footer: loads the next page of sent (from-me) messages. */
public final class SendFooterClickListener implements View.OnClickListener {
    public final CheckInMessageActivity activity;

    public SendFooterClickListener(CheckInMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CheckInMessageActivity.loadFromMeMessages(activity);
    }
}
