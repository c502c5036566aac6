package com.norlanor.presenter.like_modal;

import android.os.Bundle;

import com.DorvaLia.R;
import com.norlanor.presenter.web.BaseWebActivity;

import unnamed.ApiRequest;
import unnamed.BarAppearance;
import unnamed.LayoutInflaterProvider;
import unnamed.ResponsiveSize;

public class LikeModalActivity extends BaseWebActivity {
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modal);
        LayoutInflaterProvider.a(findViewById(R.id.root));
        onFirstSet();
    }

    @Override
    public final void onFirstSet() {
        super.onFirstSet();

        keepStatusBar();
        setTransparent(true);

        Bundle bundle = getIntent().getExtras();
        // The "url" extra is a path appended to the base URL; with no extras this call throws
        // NullPointerException.
        String url = ApiRequest.baseUrl.getValue() + bundle.getString("url");
        bundle.remove("url");

        ApiRequest request = ApiRequest.factory.createWithToken(this, url);

        // Every remaining extra is sent as a form field, read with getString.
        for (String name : getIntent().getExtras().keySet()) {
            request.addFormField(name, getIntent().getExtras().getString(name));
        }

        loadPage(request);
    }

    @Override
    public final ResponsiveSize getStatusBarStyle() {
        return new ResponsiveSize(0, 0, 2, new BarAppearance(1));
    }

    @Override
    public final ResponsiveSize getNavigationBarStyle() {
        return new ResponsiveSize(0, 0, 2, new BarAppearance(1));
    }

    /**
     * A load failure shows the retry message and closes the modal.
     */
    @Override
    public final void onError() {
        toast(getString(R.string.server_disconnect_please_retry));
        finish();
    }
}
