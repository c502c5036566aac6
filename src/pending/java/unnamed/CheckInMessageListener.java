package unnamed;

import android.view.View;

import com.norlanor.presenter.location.ui.activity.CheckInMessageActivity;

import java.util.List;

/**
 * target must be a List for invoke and a CheckInMessageActivity for onItemClick, or the cast
 * throws.
 */
public final class CheckInMessageListener implements ItemClickListener, ItemsCallback {
    public final Object target;

    public CheckInMessageListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void invoke(Object obj) {
        List items = (List) this.target;
        ((PlayerRef.Callback) obj).setItems(items);
    }

    @Override
    public void onItemClick(int position, View view) {
        CheckInMessageActivity.deleteSentMessage((CheckInMessageActivity) this.target, position);
    }
}
