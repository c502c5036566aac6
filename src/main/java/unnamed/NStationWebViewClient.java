package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitetix.nstation.ui.activity.WebViewActivity;

/** The campaign page of the NStation web view: once it has loaded, the stay gauge shows and starts filling. */
public final class NStationWebViewClient extends WebViewClient {
    private final WebViewActivity activity;

    public NStationWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!activity.getProgressAnimator().isStarted()) {
            activity.getTimerView().setVisibility(View.VISIBLE);
            activity.getProgressAnimator().start();
        }
    }
}
