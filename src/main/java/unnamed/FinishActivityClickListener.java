package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** A notice's OK: the notice closes with the screen it was shown on. */
public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public FinishActivityClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
