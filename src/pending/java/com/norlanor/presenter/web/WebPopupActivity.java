package com.norlanor.presenter.web;

import com.DorvaLia.R;

import unnamed.SystemBarStyler;
import unnamed.ResponsiveSize;
import unnamed.BarStyleProvider;

public class WebPopupActivity extends WebActivity {
	@Override
	public final void setContentView() {
		this.setContentView(R.layout.webview_popup);
		super.onFirstSet();
		this.mWebView.setBackgroundColor(0);
		SystemBarStyler.apply(
			this,
			new ResponsiveSize(0, 0, 2, new BarStyleProvider(1)),
			new ResponsiveSize(0, 0, 2, new BarStyleProvider(1))
		);
	}
}
