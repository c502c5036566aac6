package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.mitetix.nstation.ui.activity.WebViewActivity;

/** The NStation web view's back: walks the page history, then leaves or asks (handleBack). */
public final class BackPressCallback extends OnBackPressedCallback {
    private final WebViewActivity activity;

    public BackPressCallback(WebViewActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.handleBack();
    }
}
