/*
 * Popup form of the web screen: it swaps in a popup layout, runs the page load, then makes the web
 * view background and both system bars transparent.
 */
package com.norlanor.presenter.web;

import com.DorvaLia.R;

import android.graphics.Color;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

public class WebPopupActivity extends WebActivity {
	@Override
	public final void setContentView() {
		this.setContentView(R.layout.webview_popup);
		super.onFirstSet();
		this.mWebView.setBackgroundColor(Color.TRANSPARENT);
		EdgeToEdge.enable(this, SystemBarStyle.dark(Color.TRANSPARENT), SystemBarStyle.dark(Color.TRANSPARENT));
	}
}
