/*
 * Extends BaseVideoView with a muted video that can be paused and later resumed without being
 * loaded again. setVideoSource loads a source into the player and clears both flags.
 * prepareAndPlay either resumes a paused player or prepares the loaded one asynchronously through
 * a PreparedListenerWrapper. pausePlayback pauses and marks a pending resume, and release resets
 * and frees the player. resumeRequested picks between resuming and preparing, while prepared gates
 * release, pausing and reloading.
 */
package com.DorvaLia.ui.components.widgets;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import views.BaseVideoView;
import views.PreparedListenerWrapper;

public class ResumableScalableVideoView extends BaseVideoView {

    /**
     * True only after pausePlayback has paused a playing player. It is cleared by release,
     * setVideoSource, a player error and a NullPointerException in pausePlayback.
     */
    public final AtomicBoolean resumeRequested = new AtomicBoolean(false);
    public final AtomicBoolean prepared = new AtomicBoolean(false);
    public String source;
    public boolean looping;
    public MediaPlayer.OnErrorListener externalErrorListener;

    public ResumableScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean isPlaying() {
        // Returns false when no player exists yet.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public final void release() {
        try {
            this.resumeRequested.set(false);
            // The pending resume is dropped either way, but the player is freed only when prepared
            // is set and a player exists.
            if (this.prepared.get() && this.mediaPlayer != null) {
                super.release();
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.reset();
                }

                this.releasePlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void pausePlayback() {
        try {
            if (prepared.get() && isPlaying()) {
                this.resumeRequested.set(true);
                this.mediaPlayer.pause();
            }
        } catch (NullPointerException e) {
            this.resumeRequested.set(false);
            this.prepared.set(false);
            e.printStackTrace();
        }

    }

    /**
     * Resumes if a pause is pending. Otherwise it returns on an empty source, loads the source if
     * not prepared, and calls prepareAsync only when the player is not playing.
     */
    public final void prepareAndPlay(MediaPlayer.OnPreparedListener externalListener) {
        if (this.resumeRequested.get()) {
            if (this.mediaPlayer != null) {
                // The resume path calls start with no prepare, for example right after
                // pausePlayback.
                this.start();
            }
        } else {
            if (TextUtils.isEmpty(this.source)) {
                return;
            }

            // The source is loaded again only when the player is not prepared; a load failure is
            // printed and the method goes on.
            if (!this.prepared.get()) {
                try {
                    this.setVideoSource(this.source, this.looping);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (this.mediaPlayer != null) {
                try {
                    PreparedListenerWrapper listenerWrapper = new PreparedListenerWrapper(this, externalListener);
                    // Preparing is skipped while the player is already playing.
                    if (!this.mediaPlayer.isPlaying()) {
                        this.mediaPlayer.setOnPreparedListener(listenerWrapper);
                        this.mediaPlayer.prepareAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public final void setVideoSource(String url, boolean looping) throws IOException {
        try {
            this.source = url;
            this.looping = looping;
            try {
                // Sources starting with "http", which includes https, go through BaseVideoView's
                // setDataSource. Anything else is parsed as a Uri and set on a player created by
                // initPlayer.
                if (url.startsWith("http")) {
                    this.setDataSource(url);
                } else {
                    Context context = this.getContext();
                    Uri uri = Uri.parse(url);
                    this.initPlayer();
                    this.mediaPlayer.setDataSource(context, uri);
                }
            } catch (IllegalStateException e) {
                // After an IllegalStateException the player is reset, and the source is retried
                // through the Uri path, even for http sources.
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.reset();
                }

                Context context = this.getContext();
                Uri uri = Uri.parse(url);
                this.initPlayer();
                this.mediaPlayer.setDataSource(context, uri);
            } catch (Exception e) {
                // Other load errors are recorded, and the method still sets looping, volume, flags
                // and the error listener.
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            this.setLooping(looping);
            if (this.mediaPlayer != null) {
                this.mediaPlayer.setVolume(0.0F, 0.0F);
            }

            // A new source always clears both flags, so the next prepareAndPlay prepares it rather
            // than resuming.
            this.resumeRequested.set(false);
            this.prepared.set(false);
            // Passes errors on to externalErrorListener first, then drops any pending resume.
            // Returning false hands control back to MediaPlayer's default error handling.
            this.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    if (externalErrorListener != null) {
                        externalErrorListener.onError(mediaPlayer, what, extra);
                    }

                    resumeRequested.set(false);
                    return false;
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * The field is read when an error happens, so it can be set before or after setVideoSource.
     */
    public void setOnExternalErrorListener(MediaPlayer.OnErrorListener externalErrorListener) {
        this.externalErrorListener = externalErrorListener;
    }
}
