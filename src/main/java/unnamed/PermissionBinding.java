/*
 * Holds the encourage-notification dialog's views in public final fields, each set once by the
 * constructor.
 */
package unnamed;

import android.widget.TextView;

import com.norlanor.components.RoundLinearLayout;
import com.norlanor.components.RoundTextView;

/** The views of dialog_encourage_notification; the turn-on button is also named button. */
public final class PermissionBinding {
    public final RoundLinearLayout root;
    public final TextView dialogEncourageNotificationAlarmOnAfter;
    public final RoundTextView dialogEncourageNotificationAlarmOnNow;
    /**
     * Holds the same object as dialogEncourageNotificationAlarmOnNow.
     */
    public final RoundTextView button;
    public final TextView dialogEncourageNotificationTitle;

    /**
     * Takes four views for five fields, because alarmOnNow fills two of them.
     */
    public PermissionBinding(RoundLinearLayout root, TextView alarmOnAfter, RoundTextView alarmOnNow, TextView title) {
        this.root = root;
        this.dialogEncourageNotificationAlarmOnAfter = alarmOnAfter;
        this.dialogEncourageNotificationAlarmOnNow = alarmOnNow;
        this.button = alarmOnNow;
        this.dialogEncourageNotificationTitle = title;
    }
}
