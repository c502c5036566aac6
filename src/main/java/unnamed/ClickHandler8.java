/*
 * Click listener whose behaviour is chosen by the action code given at construction, with target
 * cast to the matching type on each click. Action 0 treats target as an
 * EncourageNotificationDialog: it disables the dialog's button, logs a tracking event and opens
 * the app's notification settings for a result. Any other action treats target as a
 * WriteInterestMessageActivity, focusing its message input and then showing the keyboard for it.
 * In both branches an unset binding throws through Kotlin's uninitialized-property check.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.norlanor.presenter.interest.write.WriteInterestMessageActivity;

/**
 * 点击处理器 - 多类型通用
 */
public final class ClickHandler8 implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickHandler8(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.action) {
            case 0:
                EncourageNotificationDialog encourageNotificationDialog = (EncourageNotificationDialog) target;
                PermissionBinding permissionBinding = encourageNotificationDialog.binding;
                if (permissionBinding != null) {
                    // Disabling the button first stops further taps from logging the event again
                    // and launching settings a second time.
                    permissionBinding.button.setEnabled(false);
                    EncourageNotificationDialog.logEvent("push_induce_granted", encourageNotificationDialog.model.getTrackingName());
                    Activity activity = encourageNotificationDialog.activity;
                    Intent intent = new Intent();
                    // The package name goes under both the plain string keys and
                    // Settings.EXTRA_APP_PACKAGE, so a settings screen reading either key finds
                    // it.
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", activity.getPackageName());
                    intent.putExtra("app_uid", activity.getApplicationInfo().uid);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    // The activity's result handling must match this request code to recognise the
                    // return from settings.
                    activity.startActivityForResult(intent, 1324);
                    return;
                }
                // throwUninitializedPropertyAccessException always throws, so the following throw
                // null is never reached.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Any action other than 0, including negatives, lands here, and a target of another
            // type throws ClassCastException.
            default:
                WriteInterestMessageActivity writeInterestMessageActivity = (WriteInterestMessageActivity) target;
                InterestBinding interestBinding = writeInterestMessageActivity.binding;
                if (interestBinding != null) {
                    interestBinding.getMessageInput().requestFocus();
                    // The binding is read again before showing the keyboard, and each read gets
                    // its own null check.
                    InterestBinding interestBinding2 = writeInterestMessageActivity.binding;
                    if (interestBinding2 != null) {
                        writeInterestMessageActivity.showKeyboard(interestBinding2.getMessageInput());
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
