package unnamed;

import android.view.View;

import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity;

/**
 * A row of the check-in message box's sent list was tapped (CheckInMessageAdapter's row listener): the sent message
 * is deleted. target must be a CheckInMessageActivity, or the cast throws. (The shrunk class also served as a list
 * callback, ItemsCallback on PlayerRef.Callback, which exist nowhere; that part is left out.)
 */
public final class CheckInMessageListener implements CheckInMessageAdapter.OnItemClickListener {
    public final Object target;

    public CheckInMessageListener(Object target) {
        this.target = target;
    }

    @Override
    public void onItemClick(int position, View view) {
        CheckInMessageActivity.deleteSentMessage((CheckInMessageActivity) this.target, position);
    }
}
