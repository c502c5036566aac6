/*
 * Records a short video from the default camera and microphone into a fixed file path, with the
 * preview on a surface from the layout. onCreate builds and configures the recorder before the
 * layout is set. It then attaches a surface callback and a record-button listener; both are given
 * this activity, so they can reach the public recorder, holder and recording flag directly.
 * prepareRecorder can be used only after onCreate has set surfaceHolder. onDestroy releases the
 * recorder.
 */
package com.DorvaLia.ui.components.widgets.video;

import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.DorvaLia.R;

import java.io.IOException;

import videoeditor.RecordButtonListener;
import videoeditor.RecordingSurfaceCallback;

public class VideoRecordingActivity extends AppCompatActivity
{
    public MediaRecorder recorder;
    public SurfaceHolder surfaceHolder;
    public View recordButton;
    public boolean recording = false;

    /**
     * Sets the preview surface before prepare, as MediaRecorder requires. If prepare fails, the
     * stack trace is printed and the activity finishes rather than staying on a recorder that
     * cannot start.
     */
    public static void prepareRecorder(final VideoRecordingActivity activity) {
        activity.recorder.setPreviewDisplay(activity.surfaceHolder.getSurface());

        try {
            activity.recorder.prepare();
        } catch (final IllegalStateException e) {
            e.printStackTrace();
            activity.finish();
        } catch (final IOException e) {
            e.printStackTrace();
            activity.finish();
        }
    }

    public final void configureRecorder() {
        // Both sources are set before setProfile, as MediaRecorder needs, because the profile also
        // sets the output format and encoders.
        recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        recorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);
        final CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        recorder.setProfile(profile);
        recorder.setOutputFile("/sdcard/videocapture_example.mp4");
        // Recording stops at 7000 ms or at about 5,000,000 bytes, whichever comes first.
        recorder.setMaxDuration(7000);
        recorder.setMaxFileSize(5000000);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recorder = new MediaRecorder();
        configureRecorder();
        setContentView(R.layout.activity_video_recording);

        surfaceHolder = ((SurfaceView)findViewById(R.id.activity_video_recording_surface)).getHolder();
        surfaceHolder.addCallback(new RecordingSurfaceCallback(this));

        recordButton = findViewById(R.id.activity_video_recording_button);
        recordButton.setOnClickListener(new RecordButtonListener(this));
    }

    @Override
    protected void onDestroy() {
        recorder.release();
        super.onDestroy();
    }
}
