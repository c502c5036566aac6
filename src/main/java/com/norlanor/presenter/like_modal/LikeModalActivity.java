/*
 * Loads a web page in a transparent modal. Its address is the API base URL plus the "url" extra,
 * and every other extra is sent as a form field on a token-bearing request. A load error shows a
 * retry toast and closes the modal.
 */
package com.norlanor.presenter.like_modal;

import android.graphics.Color;
import android.os.Bundle;

import androidx.activity.SystemBarStyle;

import com.DorvaLia.R;
import com.norlanor.presenter.web.BaseWebActivity;

import unnamed.ApiRequest;
import unnamed.LayoutInflaterProvider;

public class LikeModalActivity extends BaseWebActivity {
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modal);
        LayoutInflaterProvider.apply(findViewById(R.id.root));
        onFirstSet();
    }

    @Override
    public final void onFirstSet() {
        super.onFirstSet();

        keepStatusBar();
        setTransparent(true);

        Bundle bundle = getIntent().getExtras();
        // The extras must include "url"; it is removed next so it is not also posted as a form
        // field.
        String url = ApiRequest.Companion.getBaseUrlLazy().getValue() + bundle.getString("url");
        bundle.remove("url");

        ApiRequest request = ApiRequest.Factory.INSTANCE.createWithToken(this, url);

        for (String name : bundle.keySet()) {
            // Values are read with getString, so a non-string extra reaches addFormField as null.
            request.addFormField(name, bundle.getString(name));
        }

        loadPage(request);
    }

    @Override
    public final SystemBarStyle getStatusBarStyle() {
        return SystemBarStyle.dark(Color.TRANSPARENT);
    }

    @Override
    public final SystemBarStyle getNavigationBarStyle() {
        return SystemBarStyle.dark(Color.TRANSPARENT);
    }

    @Override
    public final void onError() {
        toast(getString(R.string.server_disconnect_please_retry));
        finish();
    }
}
