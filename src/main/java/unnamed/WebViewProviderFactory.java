/*
 * Contract for creating a provider boundary object for each WebView, listing supported feature
 * names and exposing the statics boundary.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    String[] getFeatureNames();

    StaticsBoundaryInterface getStatics();
}
