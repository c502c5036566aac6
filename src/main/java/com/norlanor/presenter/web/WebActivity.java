/*
 * General web screen that loads a server page as a token-carrying API request built from the
 * intent extras. onCreate calls setContentView(), which sets the layout, applies an optional dim
 * background and then runs onFirstSet. onFirstSet adds scroll, first-visit and source fields, plus
 * the remaining extras, to the request and loads it. Pages can call cmd_finalize_edit, which posts
 * profile edits on a background thread and shows failures as toasts on the main thread. The "anim"
 * extra adds a slide-up transition on entry and a slide-down when paused.
 */
package com.norlanor.presenter.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.DorvaLia.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiRequest;
import unnamed.ColorTheme;
import unnamed.LayoutInflaterProvider;
import kotlin.jvm.internal.Intrinsics;

public class WebActivity extends BaseWebActivity {
	public static final String SCROLL_TYPE_PHOTO = "photo";
	public static final String SCROLL_TYPE_PROFILE = "profile_intro";
	boolean anim;

	public static Intent getWebOpenIntent(Context context, String url, boolean isDim) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("isDim", isDim);
		return intent;
	}

	public static Intent getWebOpenIntent(Context context, String url) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("url", url);
		return intent;
	}

	/**
	 * Sends the page's query string as form fields to "mobile/edit_profile". A missing pop_flag
	 * counts as "false", and only the exact value "true" closes the screen after a success.
	 */
	public void cmd_finalize_edit(Uri uri) {
		final String query = uri.getQuery();
		String popFlag = uri.getQueryParameter("pop_flag");
		final String finish = popFlag == null ? "false" : popFlag;
		new Thread() {
			@Override
			public final void run() {
				try {
					final ApiRequest request = ApiRequest.Factory.INSTANCE.createWithToken(WebActivity.this, "mobile/edit_profile");
					WebActivity.this.putFromQueryString(request, query);
					final JSONObject json;
					try {
						json = request.toJson();
					} catch (JSONException ex) {
						// A response that cannot be parsed is turned into an IOException, so the
						// catch below shows the generic failure toast.
						throw new IOException();
					}
					// Return code 100 counts as success; any other code shows the server's "msg"
					// or, if it is absent, the generic failure text.
					if (json.optInt("ret_code") == 100) {
						if (json.has("sns")) {
							// The returned "sns" value is saved under "verify_to" in preferences.
							WebActivity.this.preferenceManager.putString("verify_to", json.optString("sns"));
						}

						if (finish.equals("true")) {
							WebActivity.this.finish();
						}
						return;
					}
					// a toast needs the main thread
					final String msg = json.has("msg") ? json.optString("msg") : WebActivity.this.getString(R.string.Fail_to_signup);
					WebActivity.this.runOnUiThread(() -> WebActivity.this.toast(msg));

				} catch (IOException ex) {
					ex.printStackTrace();
					final String failMsg = WebActivity.this.getString(R.string.Fail_to_signup);
					WebActivity.this.runOnUiThread(() -> WebActivity.this.toast(failMsg));
				}
			}
		}.start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView();
		LayoutInflaterProvider.apply(findViewById(R.id.root));

	}

	@Override
	public void onFirstSet() {
		super.onFirstSet();
		try {
			final Bundle data = getIntent().getExtras();
			anim = data.getBoolean("anim", false);
			if (anim)
				overridePendingTransition(R.anim.slide_from_bottom, 0);
			final String mUrl = data.getString("url");
			String scrollType = "";

			int isNotFirst = 0;
			String from = "";
			try {
				// Absent extras give null strings and 0. If reading them throws, from and
				// isNotFirst fall back to their defaults.
				scrollType = data.getString("scroll_type");
				isNotFirst = data.getInt("is_not_first");
				from = data.getString("from");
			} catch (Exception e) {
				e.printStackTrace();
				from = "";
				isNotFirst = 0;
			}
			if (mUrl == null) {
				finish();
			} else {
				final ApiRequest request = ApiRequest.Factory.INSTANCE.createWithToken(this, mUrl);
				request.addFormField("scroll_to", scrollType);
				request.addFormField("is_not_first", isNotFirst + "");
				request.addFormField("from", from);
				// "url" is removed so it is not sent as a form field. Every other extra with a
				// non-null value, including "anim" and "isDim", is also sent as a form field in
				// its string form.
				data.remove("url");
				for (String key : data.keySet()) {
					if (data.get(key) == null) {
						continue;
					}
					request.addFormField(key, data.get(key).toString());
				}

				// the profile page must not be captured in screenshots
				if (!TextUtils.isEmpty(mUrl) && Intrinsics.areEqual("mobile/my_profile_newnew", mUrl)) {
					getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
				}

				loadPage(request);
			}
		} catch (Exception e) {
			// Any failure here, such as missing extras, is recorded to Crashlytics, and the screen
			// stays open without a page.
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The slide-down exit pairs with the slide-up transition used on entry.
		if (anim)
			overridePendingTransition(0, R.anim.slide_to_bottom);
	}

	/**
	 * Subclasses override this to change the layout, but onCreate depends on it to run onFirstSet,
	 * which loads the page.
	 */
	public void setContentView() {
		setContentView(R.layout.webview);
		if (getIntent().getBooleanExtra("isDim", false)) {
			findViewById(R.id.webView).setBackgroundColor(ColorTheme.current().dimColor);
		}
		onFirstSet();
	}
}
