/*
 * Handles a click by branching on an int mode fixed at construction: mode 0 dismisses a tooltip,
 * and every other value closes a screen. The target is cast to the type the mode expects without
 * any check.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.notification_setting.SettingNotificationActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissClickListener3 implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * Argument order is target first, then mode.
     */
    public DismissClickListener3(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The hidden flag is saved before the optional callback, so it persists even with
                // no callback.
                ToolTipViewHolder holder = (ToolTipViewHolder) obj;
                ((PreferenceStore) holder.preferences.getValue()).putBoolean("ToolTipStatus", false);
                // One read of the field serves both the null check and the call.
                Function0<Unit> onDismiss = holder.onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                return;

            // Any other type finishes the notification settings activity.
            default:
                // A target of another type throws ClassCastException here.
                SettingNotificationActivity activity = (SettingNotificationActivity) obj;
                int i2 = SettingNotificationActivity.DEFAULT_INDEX;
                activity.finish();
        }
    }
}
