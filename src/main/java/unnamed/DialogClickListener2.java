package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener2 implements android.view.View.OnClickListener {
    public final Object target;
    public final int index;

    public DialogClickListener2(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Index 1 expects a PeopleAroundBaseFragment, and any other index a SologramMiniProfileDialog (index 0, the TNK ad
        // SDK's web view click, is kept in DialogClickListener2Parts). A mismatch throws ClassCastException.
        switch (this.index) {
            case 1:
                ((PeopleAroundBaseFragment)this.target).openCheckInMessage();
                return;
            default:
                Dialog dialog = (SologramMiniProfileDialog)
                        this.target;

                // Dismisses only a showing dialog, so clicks after it is hidden do nothing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
