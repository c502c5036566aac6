/*
 * A transparent, portrait web modal. The page path comes from the "url" extra appended to
 * ApiRequest.baseUrl. Every other extra is sent as a request parameter. A load error shows a retry
 * toast and closes the modal.
 */
package com.DorvaLia.ui;

import android.os.Bundle;

import com.DorvaLia.R;
import com.DorvaLia.web.BaseWebActivity;

import unnamed.ApiRequest;

public class LikeModalActivity extends BaseWebActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modal);
        onFirstSet();
    }

    @Override
    public void onFirstSet() {
        super.onFirstSet();
        keepStatusBar();
        setRequestedPortraitOrientation();
        setTransparent(true);
        Bundle bundle = getIntent().getExtras();

        ApiRequest request = ApiRequest.of(ApiRequest.baseUrl + bundle.getString("url"));
        // "url" is removed before the loop so the path is not sent a second time as a parameter.
        bundle.remove("url");

        for (String key : bundle.keySet()) {
            request.addParam(key, bundle.getString(key));
        }

        loadPage(request);
    }

    @Override
    public void onError() {
        toast(getString(R.string.server_disconnect_please_retry));
        finish();
    }
}
