package unnamed;

import android.widget.TextView;

import com.mitetix.nstation.ui.activity.RequestActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Remembers the selected ad in the request screen and shows it in its ad-select text view.
 */
public final class AdSelectCallback implements AdSelectListener {
    public final RequestActivity activity;

    public AdSelectCallback(RequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdSelected(String adName) {
        // A null name throws here, before any state changes.
        adName.getClass();
        RequestActivity activity = this.activity;
        TextView textView = activity.adSelectView;
        // The text view must be set before a selection arrives, or this throws.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvAdSelect");
            throw null;
        }
        // The name is stored before it is shown.
        activity.setLastRequestText(adName);
        textView.setText(adName);
    }
}
