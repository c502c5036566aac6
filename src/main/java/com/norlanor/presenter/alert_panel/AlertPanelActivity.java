/*
 * Shows a transparent web page for the mobile/noti_center path, loaded through a request built
 * with a token by ApiRequest. The screen slides in from the bottom on resume and slides out to the
 * bottom on pause.
 */
package com.norlanor.presenter.alert_panel;

import android.os.Bundle;

import com.DorvaLia.R;
import com.norlanor.presenter.web.BaseWebActivity;

import unnamed.ApiRequest;
import unnamed.LayoutInflaterProvider;
import kotlin.Lazy;

public class AlertPanelActivity extends BaseWebActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_alert_board);
        LayoutInflaterProvider.apply(findViewById(R.id.root));
        // Called only after setContentView, so the page load starts once the layout is in place.
        onFirstSet();
    }

    @Override
    public final void onFirstSet() {
        super.onFirstSet();
        setTransparent(true);
        Lazy instance = ApiRequest.Companion.getClientLazy();
        loadPage(ApiRequest.Factory.INSTANCE.createWithToken(this, "mobile/noti_center"));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with onResume: coming back slides up from the bottom, and leaving slides down
        // while the screen behind stays still.
        overridePendingTransition(R.anim.slide_no_change, R.anim.slide_to_bottom);
    }

    @Override
    public final void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_no_change);

    }
}
