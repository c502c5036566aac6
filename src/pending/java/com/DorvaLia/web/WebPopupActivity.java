/*
 * Popup variant of the web activity that uses its own layout and makes the WebView background
 * transparent.
 */
package com.DorvaLia.web;

import com.DorvaLia.R;

public class WebPopupActivity extends WebActivity {

	@Override
	public final void setContentView() {
		setContentView(R.layout.webview_popup);
		super.onFirstSet();
		mWebView.setBackgroundColor(0); // Transparent
	}

}
