/*
 * A transparent, portrait web dialog that loads "mobile/dialog" with every intent extra as a
 * parameter. getDialog builds the launch intent. injectExtras runs before super.onCreate and
 * copies token, fb_id, otherUserIdx and situation into fields. cmd_dialogFinished returns
 * otherUserIdx to the caller with RESULT_OK. A result for request 5123 returns REFRESH=true and
 * closes the dialog. A load error shows a toast and closes it.
 */
package com.DorvaLia.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.DorvaLia.R;
import com.DorvaLia.web.BaseWebActivity;

import unnamed.ApiRequest;

public class WebDialogActivity extends BaseWebActivity {
    public static Intent getDialog(Context context, int otherUserIdx, String situation) {
        Intent intent = new Intent(context, WebDialogActivity.class);

        // Stored as a String because injectExtras reads it with getString, which returns null for
        // an int extra.
        intent.putExtra(EXTRA_OTHER_USER_IDX, String.valueOf(otherUserIdx));
        intent.putExtra(EXTRA_SITUATION, situation);

        return intent;
    }

    String mOtherUserIdx;
    String mSituation;

    private void injectExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // An absent key leaves the inherited field unchanged.
            if (bundle.containsKey("token")) mToken = bundle.getString("token");
            if (bundle.containsKey("fb_id")) fb_id = bundle.getString("fb_id");

            if (bundle.containsKey(EXTRA_OTHER_USER_IDX)) mOtherUserIdx = bundle.getString(EXTRA_OTHER_USER_IDX);
            if (bundle.containsKey(EXTRA_SITUATION)) mSituation = bundle.getString(EXTRA_SITUATION);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the fields are already set when the base onCreate runs.
        injectExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_web_dialog);
        onFirstSet();
    }

    @Override
    public void onError() {
        toast(getString(R.string.server_disconnect_please_retry));
        finish();
    }

    @Override
    public void onFirstSet() {
        super.onFirstSet();
        keepStatusBar();
        setRequestedPortraitOrientation();
        setTransparent(true);

        ApiRequest request = ApiRequest.of("mobile/dialog");
        // Every extra is sent as a parameter, including token and fb_id when present; getString
        // gives null for any non-string extra.
        for (String key : getIntent().getExtras().keySet()) {
            request.addParam(key, getIntent().getExtras().getString(key));
        }
        loadPage(request);
    }

    public static final String REFRESH = "refresh";
    public static final String EXTRA_OTHER_USER_IDX = "other_user_idx";
    public static final String EXTRA_SITUATION = "situation";



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request 5123, whatever its resultCode, closes this dialog and asks the
        // caller to refresh.
        if( requestCode == 5123) {
            Intent dataIntent = new Intent();
            dataIntent.putExtra(REFRESH, true);
            setResult(RESULT_OK, dataIntent);
            // setResult is called first, so the result is already set when the back press finishes
            // the activity.
            onBackPressed();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void cmd_dialogFinished(Uri uri) {
        // Hands back the same otherUserIdx string under the key it arrived with.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_OTHER_USER_IDX, mOtherUserIdx));
        finish();
    }
}
