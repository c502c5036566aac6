/*
 * Web screen that loads the url passed in its launch extras, adding a token parameter when one is
 * given. onCreate sets the webview layout before calling onFirstSet, because onFirstSet looks up
 * the WebView inside that layout.
 */
package com.DorvaLia.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.DorvaLia.R;

public class DirectWebActivity extends BaseWebActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);

        onFirstSet();
    }

    /**
     * Load the appropriate page based on this activity's extras.
     */
    @Override
    public final void onFirstSet() {
        super.onFirstSet();
        WebView wv = (WebView) findViewById(R.id.webView);

        Bundle bundle = getIntent().getExtras();
		// Without extras there is no page to show, so the activity closes.
		if(bundle == null) {
			finish();
            return;
		}
        final String url = bundle.getString("url");
        final String token = bundle.getString("token");
        
        StringBuilder fullUrl = new StringBuilder(url);
        if(!TextUtils.isEmpty(token)) {
            // The token is joined with "&", so the url is expected to carry a query already:
            // "…?a=1" with token "x" becomes "…?a=1&token=x".
            fullUrl.append("&").append("token=").append(token);
        }
        wv.loadUrl(fullUrl.toString());
    }
}
