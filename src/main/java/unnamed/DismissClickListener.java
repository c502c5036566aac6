package unnamed;

import android.content.DialogInterface;

import com.norlanor.presenter.setting.SettingAccountActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * Dismisses the dialog whichever button was pressed. The index argument is not used.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int ignored = SettingAccountActivity.DIALOG_INDEX;
        dialogInterface.dismiss();
    }
}
