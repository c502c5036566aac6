package unnamed;

import android.view.View;

import com.mitetix.nstation.ui.activity.WebViewActivity;

/** The leave popup's "leave" (kind 1): the popup closes and the screen is left before the gauge is full. */
public final class ViewClickListener implements View.OnClickListener {
    private final WebViewActivity activity;
    private final int kind;

    public ViewClickListener(WebViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.getExitPopup().dismiss();
        activity.finish();
    }
}
