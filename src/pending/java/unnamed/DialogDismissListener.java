package unnamed;

import android.content.DialogInterface;

import com.norlanor.components.widgets.MainNavigationView;

/**
 * A listener that simply dismisses the dialog.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int marker = MainNavigationView.classMarker;
        dialog.getClass();
        dialog.dismiss();
    }
}
