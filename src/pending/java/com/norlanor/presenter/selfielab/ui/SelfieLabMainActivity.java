package com.norlanor.presenter.selfielab.ui;

import android.os.Bundle;

import com.DorvaLia.R;
import unnamed.BaseActivity;
import com.airbnb.lottie.LottieAnimationView;

import unnamed.ActionClickListener;

/**
 * Selfie lab entry screen: a Lottie animation plus one button whose click is handled by
 * ActionClickListener.
 */
public class SelfieLabMainActivity extends BaseActivity {

    public final static int ZERO_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or the findViewById calls below return null and the
        // following lines throw.
        setContentView(R.layout.activity_selfie_lab_main);
        setBarTitle("");
        setStatusBarColor(R.color.selfie_lab_status_bar_color);

        LottieAnimationView lottieAnimationView = findViewById(R.ViewIds.selfie_lottie_view);
        lottieAnimationView.c();

        findViewById(R.ViewIds.selfie_change_profile).setOnClickListener(new ActionClickListener(this, 18));
    }
}
