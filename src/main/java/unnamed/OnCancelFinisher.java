/*
 * Dialog cancel listener that closes a screen when its dialog is cancelled, with kind choosing how
 * target is read.
 */
package unnamed;

import android.app.Activity;
import android.app.Activity;
import android.content.DialogInterface;

import com.mitetix.nstation.ui.activity.RequestActivity;


public final class OnCancelFinisher implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public OnCancelFinisher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 expects an NStationFragment and finishes its host activity; any other kind
        // expects a RequestActivity and finishes it. A target of another type throws
        // ClassCastException.
        switch (i) {
            case 0:
                NStationFragment fragment = (NStationFragment) obj;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                fragment.requireActivity().finish();
                return;
            default:
                Activity activity = (RequestActivity) obj;
                int i2 = RequestActivity.DEFAULT_VALUE;
                activity.finish();
                return;
        }
    }
}
