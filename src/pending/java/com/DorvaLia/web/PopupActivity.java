/*
 * Web screen that shows the webview layout and loads the page named by its url extra through
 * loadPage. The layout is set before onFirstSet runs.
 */
package com.DorvaLia.web;

import android.os.Bundle;

import com.DorvaLia.R;

public class PopupActivity extends BaseWebActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);

		onFirstSet();
	}

	@Override
	public final void onFirstSet() {
		super.onFirstSet();

		Bundle bundle = getIntent().getExtras();
		final String url = bundle.getString("url");
		loadPage(url);
	}
}
