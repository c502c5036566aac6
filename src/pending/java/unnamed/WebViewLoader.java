/*
 * Runnable that sends one string to a WebView. Text starting with "javascript:" is run as script,
 * and any other text is loaded as a URL. Exceptions from either WebView call are logged and
 * swallowed.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewLoader implements Runnable {

    public final WebView webView;
    public String url;

    public WebViewLoader(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void run() {
        WebView webView = this.webView;
        // Only webView is null-checked; url must be non-null, or startsWith throws.
        if(webView == null) return;

        if(this.url.startsWith("javascript:")) {
            try {
                // "javascript:foo()" becomes "foo()"; the stripped text overwrites the stored url,
                // and the script's result is discarded because the callback is null.
                this.url = this.url.replaceFirst("javascript:", "");
                webView.evaluateJavascript(this.url, null);
            } catch (Exception e) {
                LogUtil.error("Exception in evaluateJavascript. Device not supported.");
            }
        } else {
            try {
                webView.loadUrl(this.url);
            } catch (Exception e) {
                LogUtil.error("Exception in loadUrl. Device not supported. " + e.getMessage());
            }
        }
    }
}
