/*
 * WebChromeClient for an ad unit's web view. It reports console messages that look like script
 * errors to the controller's activity and passes alert text to AlertMessageHandler.
 */
package unnamed;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class JsErrorChromeClient extends WebChromeClient {
    public final AdUnitController jsErrorMonitor;

    public JsErrorChromeClient(AdUnitController jsErrorMonitor) {
        super();
        this.jsErrorMonitor = jsErrorMonitor;
    }

    // Notifies the controller when a console message looks like a script error.
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        AdUnitController adUnitController = jsErrorMonitor;
        AdUnitListener adUnitListener = adUnitController.listener;
        // With no listener, or with error checking off, the message is ignored but still reported
        // as handled by returning true.
        if (adUnitListener == null || !adUnitListener.checkJsErrors) {
            return true;
        }
        String[] strArr = {"Uncaught", "uncaught", "Error", "error", "not defined"};
        if (adUnitController.activity != null) {
            for (int i = 0; i < 5; i++) {
                // Matching is a case-sensitive substring test, so "TypeError" matches "Error" but
                // "ERROR" matches nothing, and onScriptError fires at most once per message.
                if (consoleMessage.message().contains(strArr[i])) {
                    adUnitController.activity.onScriptError();
                    return true;
                }
            }
        }
        return true;
    }

    @Override
    public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        AlertMessageHandler.handle(str2);
        // Returning false leaves the alert to WebView's default handling.
        return false;
    }
}
