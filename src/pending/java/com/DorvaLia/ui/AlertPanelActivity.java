/*
 * Shows the "mobile/noti_center" page in a transparent web screen. onCreate calls onFirstSet
 * itself once the layout is set. The screen slides in from the bottom when it resumes and slides
 * back down when it pauses.
 */
package com.DorvaLia.ui;

import android.os.Bundle;

import com.DorvaLia.R;
import com.DorvaLia.web.BaseWebActivity;

import unnamed.ApiRequest;

public class AlertPanelActivity extends BaseWebActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_alert_board);
        onFirstSet();
    }

    @Override
    public void onFirstSet() {
        super.onFirstSet();
        setTransparent(true);
        loadPage(ApiRequest.of("mobile/noti_center"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the pending transition here replaces the default animation with the bottom-sheet
        // slide.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_no_change);
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.slide_no_change, R.anim.slide_to_bottom);
    }

}
