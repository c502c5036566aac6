/*
 * One click listener class serves two targets, chosen by action. Action 0 finishes a LiveActivity,
 * and any other value passes a PushNotificationPromptView to onPromptClick.
 */
package unnamed;

import android.view.View;

import com.norlanor.components.encourage.push.banner.PushNotificationPromptView;
import com.norlanor.presenter.live.LiveActivity;

public final class ActionClickListener2 implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ActionClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The target must match the action. A mismatched pair only fails at click time,
                // with a ClassCastException.
                LiveActivity liveActivity = (LiveActivity) this.target;
                int i = LiveActivity.DEFAULT_VALUE;
                liveActivity.finish();
                return;
            default:
                PushNotificationPromptView.onPromptClick((PushNotificationPromptView) this.target);
                return;
        }
    }
}
