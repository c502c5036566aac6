/*
 * Web screen that opens a URL given in the intent and appends the current user's token. launch
 * builds the intent and reads the token through a Hilt entry point on the application context.
 * onCreate sets the layout and calls onFirstSet, which finishes the activity when the extras or
 * the URL are missing.
 */
package com.norlanor.presenter.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.DorvaLia.R;

import dagger.hilt.android.EntryPointAccessors;
import unnamed.LayoutInflaterProvider;
import unnamed.TokenEntryPoint;

public class DirectWebActivity extends BaseWebActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		LayoutInflaterProvider.apply(findViewById(R.id.root));
		onFirstSet();
	}

	public static void launch(Context context, String url) {
		Intent intent = new Intent(context, DirectWebActivity.class);
		// With CLEAR_TOP and SINGLE_TOP, an existing instance in the task is reused: the
		// activities above it are cleared, and it receives the new intent instead of a second copy
		// being stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("url", url);
		intent.putExtra("token", EntryPointAccessors.fromApplication(context.getApplicationContext(), TokenEntryPoint.class).userSession().getUserToken());

		// Starting an activity from a context that is not an Activity requires NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	public final void onFirstSet() {
		super.onFirstSet();

		final WebView webView = (WebView) this.findViewById(R.id.webView);

		final Bundle data = getIntent().getExtras();
		if (data != null) {
			final String mUrl = data.getString("url");
			final String mToken = data.getString("token");
			if (mUrl == null) {
				finish();
				return;
			}
			StringBuilder mBuilder = new StringBuilder(mUrl);
			// The token is joined with "&", so "page?a=1" with token "t" loads "page?a=1&token=t".
			// An empty or missing token leaves the URL unchanged.
			if (!TextUtils.isEmpty(mToken)) {
				mBuilder.append("&token=");
				mBuilder.append(mToken);
			}
			webView.loadUrl(mBuilder.toString());
		}
		else {
			finish();
		}
	}

}
