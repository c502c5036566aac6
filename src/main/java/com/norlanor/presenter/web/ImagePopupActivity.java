/*
 * Full-screen viewer for one image or one video, passed as the "image_path" or "video_path"
 * extras. A non-empty video path hides the image view and prepares playback. Otherwise the video
 * view is hidden and the image is loaded according to the form of its path. Missing or empty
 * extras show an error toast and close the screen. videoStarted records that playback was set up,
 * and onStop releases the video view only in that case.
 */
package com.norlanor.presenter.web;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.DorvaLia.R;
import com.norlanor.components.widgets.ResumableScalableVideoView;

import java.io.File;
import java.io.IOException;

import unnamed.ActivityUtils;
import unnamed.BaseComponentActivity;
import unnamed.ImageLoader;
import unnamed.RequestOptionsPresets;
import unnamed.MediaStartListener;

public class ImagePopupActivity extends BaseComponentActivity {

	public boolean videoStarted = false;
	public ImageView imageView;
	public ResumableScalableVideoView videoView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.image_popup);

		imageView = findViewById(R.id.image);

		videoView = findViewById(R.id.image_popup_video);

		final Bundle data = getIntent().getExtras();
		if (data != null && !data.isEmpty()) {
			final String imagePath = data.getString("image_path", "");
			final String videoPath = data.getString("video_path", "");
			if (TextUtils.isEmpty(videoPath)) {
				videoView.setVisibility(View.GONE);

				if (imagePath.contains("http://") || imagePath.contains("https://")) {
					ImageLoader.load(this, imagePath, imageView, null);
				}
				else if (imagePath.contains("file://")) {
					Uri uri = Uri.parse(new File(imagePath).toString());

					if (ActivityUtils.isContextAlive(this)) {
						com.bumptech.glide.Glide.with(this).load(uri).apply(RequestOptionsPresets.DEFAULT).into(imageView);
					}
				}
				else {
					ImageLoader.load(this, imagePath, imageView, null);
				}
			}
			else {
				imageView.setVisibility(View.GONE);

				try {
					videoView.loadSource(videoPath, true);
					// Set before prepare runs, and cleared again if loading the source throws, so
					// onStop does not release a video view that never got a source.
					videoStarted = true;
					videoView.prepare(new MediaStartListener(this));
				} catch (IOException e) {
					e.printStackTrace();
					videoStarted = false;
					finish();
				}
			}
		} else {
			toast(getString(R.string.InApp_error));
			finish();
		}
	}

	@Override
	public final void onStop() {
		super.onStop();
		if (videoStarted) {
			videoView.release();
		}
	}
}
