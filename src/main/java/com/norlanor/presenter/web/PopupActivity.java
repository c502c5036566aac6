/*
 * Web activity that sets the web view layout and loads the page named by the "url" extra; the
 * extras are read without a null check.
 */
package com.norlanor.presenter.web;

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

		final Bundle data = getIntent().getExtras();
		loadPage(data.getString("url"));
	}
}
