/*
 * Shows one media item whose URL comes from the intent: a URL containing ".mp4" plays on a loop in
 * a VideoView, and anything else loads into an image view. Video starts muted unless the intent's
 * isMuted extra is false, and a volume-up press unmutes it. A non-cancelable loading dialog stays
 * up until the player reports a video size. Playback pauses with the activity and resumes only if
 * it was playing, and back or a playback error finishes the activity.
 */
package com.norlanor.view;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.activity.OnBackPressedCallback;

import com.DorvaLia.R;

import unnamed.BaseComponentActivity;
import unnamed.ViewCompatWriter;

public class SelfMeetingPlayerActivity extends BaseComponentActivity {
    public static final int INITIAL_STATE = 0;
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            SelfMeetingPlayerActivity.this.finish();
        }
    };
    public FrameLayout videoContainer;
    public VideoView videoView;
    public ImageView muteStateIcon;
    public ImageView selfMeetingImage;
    public ProgressDialog loadingDialog;
    /**
     * Overwritten by the intent extra, which may be null; TextUtils.isEmpty below treats null and
     * empty alike and shows no media.
     */
    public String mediaUrl = "";
    /**
     * Set only when the video is prepared, so it stays null for images and before preparation,
     * which onKeyDown checks.
     */
    public MediaPlayer mediaPlayer;
    /**
     * True means volume 0; after onCreate only onKeyDown changes it, and only to false.
     */
    public boolean muted = true;
    public boolean shouldResume = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_meeting_player);

        videoContainer = this.findViewById(R.id.video_container);
        videoView = this.findViewById(R.id.self_meeting_video);
        muteStateIcon = this.findViewById(R.id.iv_mute_state);
        selfMeetingImage = this.findViewById(R.id.self_meeting_image);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.video_is_loading));
        loadingDialog.setCancelable(false);

        if (getIntent() != null) {
            mediaUrl = getIntent().getStringExtra("mediaUrl");
            muted = getIntent().getBooleanExtra("isMuted", true);
        }

        if (!TextUtils.isEmpty(mediaUrl)) {
            // The contains test already covers endsWith, so ".mp4" anywhere, e.g. "clip.mp4?t=1",
            // takes the video branch.
            if (mediaUrl.endsWith(".mp4") || mediaUrl.contains(".mp4")) {
                loadingDialog.show();
                videoContainer.setVisibility(View.VISIBLE);
                selfMeetingImage.setVisibility(View.GONE);
                videoView.setVideoURI(Uri.parse(mediaUrl));
                videoView.setOnPreparedListener((mp) -> {
                    mediaPlayer = mp;
                    if (mp != null) {
                        if (muted) {
                            mp.setVolume(0, 0);
                        } else {
                            mp.setVolume(1, 1);
                            muteStateIcon.setImageResource(R.drawable.ic_self_meeting_sound_on);
                        }
                        // Playback and hiding the dialog wait for the first size report instead of
                        // happening in onPrepared; each later size change repeats both.
                        mp.setOnVideoSizeChangedListener((mp2, width, height) -> {
                            if (mp2 != null) {
                                loadingDialog.hide();
                                videoView.start();
                            }
                        });
                    }
                });
                // Restarting the player on completion loops the video.
                videoView.setOnCompletionListener(mp -> {
                    if (mp != null) {
                        mp.start();
                    }
                });
                // finish() is requested, and returning false leaves the error to the VideoView's
                // own handling.
                videoView.setOnErrorListener((mediaPlayer, what, extra) -> {
                    if (mediaPlayer != null) {
                        finish();
                    }
                    return false;
                });
            } else {
                videoContainer.setVisibility(View.GONE);
                selfMeetingImage.setVisibility(View.VISIBLE);
                ViewCompatWriter.loadImageWithDefaults(selfMeetingImage, mediaUrl, null, 6);
            }
        }
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (videoView != null) {
                videoView.stopPlayback();
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {}
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is passed to super in every case, whether or not it unmuted.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && muted && mediaPlayer != null) {
            mediaPlayer.setVolume(1, 1);
            muteStateIcon.setImageResource(R.drawable.ic_self_meeting_sound_on);
            muted = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (videoView != null && loadingDialog != null) {
            // Read before pause(), which would make isPlaying return false.
            shouldResume = videoView.isPlaying();
            videoView.pause();
            loadingDialog.hide();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (videoView != null && shouldResume && !videoView.isPlaying()) {
            videoView.resume();
        }
    }
}
