/*
 * Dialog click handler that returns the feed's author to the caller. When authorIdx is positive,
 * it finishes the activity with RESULT_OK and the id under "userIdx", then dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import kotlin.Unit;

public final class SetResultUserIdListener implements DialogInterface.OnClickListener {

    public final SologramFeedActivity activity;

    public SetResultUserIdListener(SologramFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface alertDialog, int which) {
        // Zero or a negative authorIdx maps to null, so the click does nothing and the dialog
        // stays open.
        Integer authorIdx = activity.authorIdx > 0 ? activity.authorIdx : null;
        if (authorIdx != null) {
            int userIdx = authorIdx.intValue();
            Intent intent = new Intent();
            intent.putExtra("userIdx", userIdx);
            Unit unit = Unit.INSTANCE;
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            alertDialog.dismiss();
        }
    }

}
