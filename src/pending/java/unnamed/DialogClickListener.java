/*
 * A dialog click handler whose behavior is chosen by code, not by the clicked button. Code 0
 * treats payload as a SettingAccountActivity and asks it to confirm the account action. Any other
 * code dismisses the dialog and passes false to payload as a CachedUrlHandler.
 */
package unnamed;

import android.content.DialogInterface;

import com.norlanor.presenter.setting.SettingAccountActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int code;
    public final Object payload;

    public DialogClickListener(Object payload, int code) {
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int code = this.code;
        Object payload = this.payload;
        switch (code) {
            case 0:
            {
                // payload must match the code's expected type, or the cast throws
                // ClassCastException.
                SettingAccountActivity settingAccountActivity = (SettingAccountActivity) payload;
                int token = SettingAccountActivity.initToken;
                settingAccountActivity.confirmAccountAction();

                break;
            }
            default:
            {
                dialog.dismiss();
                ((CachedUrlHandler) payload).invoke(Boolean.FALSE);
                break;
            }
        }
    }
}
