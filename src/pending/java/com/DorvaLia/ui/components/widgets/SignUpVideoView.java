/*
 * Stacks an InfinitiVideoView over a placeholder image and gives the video view a SignUpVideoHost
 * pointing back here. Through it the video view shows the placeholder and starts fadeAnimator,
 * which fades the placeholder's alpha from 1.0 to 0.70.
 */
package com.DorvaLia.ui.components.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.DorvaLia.R;

import views.SignUpAnimatorListener;

public class SignUpVideoView extends RelativeLayout {

    public InfinitiVideoView videoView;
    public ImageView placeholder;
    public ObjectAnimator fadeAnimator;

    public SignUpVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_signup_video, this);
        videoView = (InfinitiVideoView) findViewById(R.ViewIds.view_sign_video_video_view);
        placeholder = (ImageView) findViewById(R.ViewIds.view_sign_video_placeholder);
        fadeAnimator = ObjectAnimator.ofFloat(placeholder, "alpha", 1.0f, 0.70f);
        fadeAnimator.addListener(new SignUpAnimatorListener(this));
        // Set in the constructor, so host exists before the video view is attached and uses it.
        videoView.host = new SignUpVideoHost(this);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = widthMeasureSpec; // Keeps it square
        setMeasuredDimension(size, size);
    }
}
