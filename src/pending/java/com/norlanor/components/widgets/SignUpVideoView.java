/*
 * A container that inflates a layout holding an InfinitiVideoView and a placeholder image. It
 * links the video view back to itself through a SignUpVideoHost, which lets the video view show
 * the placeholder when it is attached.
 */
package com.norlanor.components.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.DorvaLia.R;

import unnamed.PlaceholderFadeListener;
import unnamed.SignUpVideoHost;

public class SignUpVideoView extends RelativeLayout {
	public final InfinitiVideoView videoView;
	public final ImageView placeholder;
	public final ObjectAnimator fadeAnimator;

	public SignUpVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflate(context, R.layout.view_signup_video, this);

		videoView = findViewById(R.id.view_sign_video_video_view);
		placeholder = findViewById(R.id.view_sign_video_placeholder);
		// The animation fades the placeholder from full alpha to 0.7. It is not started here, and
		// PlaceholderFadeListener receives this container.
		fadeAnimator = ObjectAnimator.ofFloat(placeholder, "alpha", 1f, 0.7f);

		fadeAnimator.addListener(new PlaceholderFadeListener(this));
		// This must run before the video view is attached, because its onAttachedToWindow reads
		// host.owner.
		this.videoView.host = new SignUpVideoHost(this);
	}

	// Keeps the view square, sized from the width spec.
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		this.setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
	}
}
