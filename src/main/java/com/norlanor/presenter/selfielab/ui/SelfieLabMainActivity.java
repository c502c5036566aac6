package com.norlanor.presenter.selfielab.ui;

import android.os.Bundle;

import com.DorvaLia.R;
import unnamed.BaseActivity;
import com.airbnb.lottie.LottieAnimationView;

import unnamed.OpenProfileClickListener;

/**
 * Selfie lab entry screen (shown over the lab's profile on a first visit): a Lottie animation plus
 * one button whose click is handled by OpenProfileClickListener.
 */
public class SelfieLabMainActivity extends BaseActivity {

    public final static int REQUEST_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or the findViewById calls below return null and the
        // following lines throw.
        setContentView(R.layout.activity_selfie_lab_main);
        setBarTitle("");
        setStatusBarColor(R.color.selfie_lab_status_bar_color);

        LottieAnimationView lottieAnimationView = findViewById(R.id.selfie_lottie_view);
        lottieAnimationView.playAnimation();

        findViewById(R.id.selfie_change_profile).setOnClickListener(new OpenProfileClickListener(this));
    }
}
