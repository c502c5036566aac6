/*
 * Wraps the base view's MediaPlayer with two flags, paused and prepared. A paused video can then
 * resume with start() instead of loading again. loadSource sets a muted data source and clears
 * both flags. prepare either restarts a paused player, or loads the remembered source when needed
 * and then prepares it asynchronously. pause only acts on a prepared player that is playing, and
 * release clears the flags and frees the player.
 */
package com.norlanor.components.widgets;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BaseVideoTextureView;
import unnamed.VideoErrorForwarder;
import unnamed.VideoPreparedForwarder;

public class ResumableScalableVideoView extends BaseVideoTextureView {

	public static final int DEFAULT_VALUE;
	public MediaPlayer.OnErrorListener externalErrorListener;
	/**
	 * paused is set only by pause(); while it is true, prepare() calls start() and skips loading.
	 */
	public final AtomicBoolean paused = new AtomicBoolean(false);
	public final AtomicBoolean prepared = new AtomicBoolean(false);

	/**
	 * loadSource remembers these values so that prepare() can load the same source again when
	 * prepared is false.
	 */
	public String sourcePath;
	public boolean looping;

	static {
		DEFAULT_VALUE = 0;
	}

	public ResumableScalableVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final boolean isPlaying() {
		return this.mediaPlayer != null && this.mediaPlayer.isPlaying();
	}

	@Override
	public final void release() {
		try {
			this.paused.set(false);
			this.prepared.set(false);
			// Any loaded player is released, prepared or not. Clearing the field means the next
			// prepare() must load again.
			if (this.mediaPlayer != null) {
				if (this.mediaPlayer != null) {
					super.release();
					if (this.mediaPlayer != null) {
						this.mediaPlayer.reset();
					}

					if (this.mediaPlayer != null) {
						this.mediaPlayer.reset();
					}

					if (this.mediaPlayer != null) {
						this.mediaPlayer.release();
						this.mediaPlayer = null;
					}
				}
			}
		} catch (Exception ex) {
			// Failures during release are printed and not rethrown, so callers cannot tell whether
			// the player was freed.
			ex.printStackTrace();
		}
	}

	public final void pause() {
		final AtomicBoolean paused = this.paused;
		final AtomicBoolean prepared = this.prepared;

		try {
			// This does nothing unless the player is prepared and playing. A NullPointerException
			// clears both flags, so the next prepare() loads the source again.
			if (prepared.get() && this.isPlaying()) {
				paused.set(true);
				if (this.mediaPlayer != null) {
					this.mediaPlayer.pause();
				}
			}
		} catch (NullPointerException ex) {
			paused.set(false);
			prepared.set(false);
			ex.printStackTrace();
		}
	}

	public final void prepare(MediaPlayer.OnPreparedListener onPrepared) {
		// An empty or null sourcePath together with paused false makes this method do nothing.
		if (this.paused.get()) {
			if (this.mediaPlayer != null) {
				this.mediaPlayer.start();
			}
		} else if (!TextUtils.isEmpty(this.sourcePath)) {
			if (!this.prepared.get()) {
				try {
					// loadSource clears paused and prepared again. If it throws, the error is
					// printed and prepareAsync is still tried on whatever player exists.
					this.loadSource(this.sourcePath, this.looping);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}

			if (this.mediaPlayer != null) {
				try {
					this.mediaPlayer.setOnPreparedListener(new VideoPreparedForwarder(this, onPrepared));
					this.mediaPlayer.prepareAsync();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

	}

	public final void loadSource(String source, boolean looping) throws IOException {
		try {
			this.sourcePath = source;
			this.looping = looping;

			try {
				// Sources starting with "http" go through the base setDataSource(String). Any
				// other source is parsed as a Uri and set on a newly created player.
				if (source.startsWith("http")) {
					this.setDataSource(source);
				} else {
					Uri uri = Uri.parse(source);
					Context context = this.getContext();
					this.initMediaPlayer();
					this.mediaPlayer.setDataSource(context, uri);
				}
			} catch (IllegalStateException ex) {
				if (this.mediaPlayer != null) {
					this.mediaPlayer.reset();
				}

				Uri uri = Uri.parse(source);
				Context context = this.getContext();
				this.initMediaPlayer();
				this.mediaPlayer.setDataSource(context, uri);
			} catch (Exception ex) {
				FirebaseCrashlytics.getInstance().recordException(ex);
			}

			// After the source is set, the player is given the looping flag, muted at volume 0,
			// has its flags cleared and gets its error listener.
			this.setLooping(looping);
			if (this.mediaPlayer != null) {
				this.mediaPlayer.setVolume(0f, 0f);
			}

			this.paused.set(false);
			this.prepared.set(false);
			this.setOnErrorListener(new VideoErrorForwarder(this));
		} catch (Exception ex) {
			FirebaseCrashlytics.getInstance().recordException(ex);
		}
	}

	// Keeps the view square, sized from the width spec.
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		this.setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
	}

	public void setOnExternalErrorListener(MediaPlayer.OnErrorListener externalErrorListener) {
		this.externalErrorListener = externalErrorListener;
	}

}
