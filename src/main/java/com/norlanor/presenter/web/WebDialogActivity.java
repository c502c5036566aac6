/*
 * Transparent, dialog-style web screen that posts every intent extra to "mobile/dialog" and shows
 * the returned page. getDialog builds the intent with the other user's index and a situation.
 * onCreate first copies the token, fb_id, other user index and situation from the extras into
 * fields, then sets the layout and runs onFirstSet. The page closes the dialog through
 * cmd_dialogFinished, which returns the other user's index. Returning from a profile screen
 * instead sends a refresh result and leaves.
 */
package com.norlanor.presenter.web;

import android.content.Context;
import android.graphics.Color;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.SystemBarStyle;

import com.DorvaLia.R;
import com.norlanor.manager.CommonDorvaliaCommandManager;

import unnamed.ApiRequest;
import unnamed.LayoutInflaterProvider;

public class WebDialogActivity extends BaseWebActivity {
	public static final String REFRESH = "refresh";
	public static final String EXTRA_OTHER_USER_IDX = "other_user_idx";
	public static final String EXTRA_SITUATION = "situation";
	String mOtherUserIdx;
	String mSituation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		injectExtras();
		setContentView(R.layout.new_web_dialog);
		LayoutInflaterProvider.apply(findViewById(R.id.root));
		onFirstSet();
	}

	public static Intent getDialog(Context context, int idx, String situation) {
		Intent intent = new Intent(context, WebDialogActivity.class);
		// The index is stored as a string to match the getString read in injectExtras.
		intent.putExtra(EXTRA_OTHER_USER_IDX, String.valueOf(idx));
		intent.putExtra(EXTRA_SITUATION, situation);
		return intent;
	}

	private void injectExtras() {
		final Bundle data = getIntent().getExtras();
		if (data != null) {
			if (data.containsKey("token")) {
				mToken = data.getString("token");
			}
			if (data.containsKey("fb_id")) {
				fb_id = data.getString("fb_id");
			}
			if (data.containsKey(EXTRA_OTHER_USER_IDX)) {
				mOtherUserIdx = data.getString(EXTRA_OTHER_USER_IDX);
			}
			if (data.containsKey(EXTRA_SITUATION)) {
				mSituation = data.getString(EXTRA_SITUATION);
			}
		}
	}

	@Override
	public void onError() {
		// Load errors show a retry message and close the dialog.
		this.toast(this.getString(R.string.server_disconnect_please_retry));
		this.finish();
	}

	@Override
	public void onFirstSet() {
		super.onFirstSet();
		this.keepStatusBar();
		this.setTransparent(true);
		final ApiRequest request = ApiRequest.Factory.INSTANCE.createWithToken(this, "mobile/dialog");
		final Bundle data = getIntent().getExtras();
		// The extras must be present here. Each value is read with getString, which yields null
		// for a value that is not a string.
		for (String key : data.keySet()) {
			request.addFormField(key, data.getString(key));
		}
		this.loadPage(request);
	}

	public void cmd_dialogFinished(Uri uri) {
		// The caller receives the other user's index, or null if none was passed.
		this.setResult(RESULT_OK, new Intent().putExtra(EXTRA_OTHER_USER_IDX, mOtherUserIdx));
		this.finish();
	}

	@Override
	public SystemBarStyle getStatusBarStyle() {
		return SystemBarStyle.dark(Color.TRANSPARENT);
	}

	@Override
	public SystemBarStyle getNavigationBarStyle() {
		return SystemBarStyle.dark(Color.TRANSPARENT);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Coming back from the screen started with OPEN_PROFILE_REQ_CODE sets a refresh result and
		// leaves through the back dispatcher, whatever the result code.
		if (requestCode == CommonDorvaliaCommandManager.OPEN_PROFILE_REQ_CODE) {
			Intent refreshIntent = new Intent();
			refreshIntent.putExtra(REFRESH, true);
			this.setResult(RESULT_OK, refreshIntent);
			getOnBackPressedDispatcher().onBackPressed();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
