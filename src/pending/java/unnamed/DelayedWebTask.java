/*
 * Timer task that, when its timer fires on the timer's own thread, posts a TimerStartTask for the
 * held WebViewActivity onto that activity's UI thread.
 */
package unnamed;

import com.mitetix.nstation.ui.activity.WebViewActivity;

import java.util.TimerTask;

public final class DelayedWebTask extends TimerTask {
    public final WebViewActivity activity;

    public DelayedWebTask(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void run() {
        WebViewActivity webViewActivity = this.activity;
        webViewActivity.runOnUiThread(new TimerStartTask(webViewActivity));
    }
}
