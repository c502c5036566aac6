package unnamed;

import android.view.View;

import com.mitetix.nstation.ui.activity.WebViewActivity;

/** The leave popup's "stay": the popup closes and the gauge goes on. */
public final class StayClickListener implements View.OnClickListener {
    private final WebViewActivity activity;

    public StayClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getExitPopup().dismiss();
        activity.getProgressAnimator().resume();
    }
}
