package unnamed;

import android.app.Dialog;
import android.view.View;

import com.tnkfactory.ad.rwd.AdWebView;

public final class DialogClickListener2 implements android.view.View.OnClickListener {
    public final Object target;
    public final int index;

    public DialogClickListener2(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 expects an AdWebView target, index 1 a PeopleAroundBaseFragment, and any other
        // index a MiniProfileDialog2. A mismatch throws ClassCastException.
        switch (this.index) {
            case 0:
                AdWebView.a((AdWebView)this.target, view);
                return;
            case 1:
                ((PeopleAroundBaseFragment)this.target).openCheckInMessage();
                return;
            default:
                Dialog dialog = (MiniProfileDialog2)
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
