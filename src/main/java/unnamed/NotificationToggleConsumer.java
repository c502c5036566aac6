/*
 * When a response arrives, stores the toggle flag on the chat activity and shows a toast saying
 * notifications are on or off; the response content is ignored. The flag is fixed at construction,
 * so one instance serves one direction.
 */
package unnamed;

import com.DorvaLia.R;
import com.norlanor.dorvalia.data.entity.BaseModel;
import com.norlanor.presenter.chat.ChatActivity;

import io.reactivex.functions.Consumer;

public final class NotificationToggleConsumer implements Consumer<BaseModel>  {
    public final ChatActivity activity;
    public final boolean enabled;

    public NotificationToggleConsumer(ChatActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void accept(BaseModel it) {
        ChatActivity activity = this.activity;
        boolean enabled = this.enabled;
        activity.refreshing.set(enabled);
        int message = enabled ? R.string.notification_on_msg : R.string.notification_off_msg;
        activity.toast(activity.getString(message));
    }
}
