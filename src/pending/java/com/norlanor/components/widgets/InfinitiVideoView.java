/*
 * A TextureView that creates a muted, non-looping MediaPlayer once its surface texture exists,
 * drawing onto a Surface that wraps that texture. Video frames are scaled by a transform matrix
 * chosen from scaleType, which is read from a styled attribute. When attached, the view shows the
 * owning SignUpVideoView's placeholder through host, so host must be set first. When detached, it
 * stops the player if it is playing, then resets and releases both the player and the Surface.
 */
package com.norlanor.components.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ImageScaleMatrix;
import unnamed.InfinitiVideoBufferingListener;
import unnamed.InfinitiVideoErrorListener;
import unnamed.IntPair;
import unnamed.ProfileBadgeViewStyleable;
import unnamed.SignUpVideoHost;
import unnamed.VideoScaleType;

public class InfinitiVideoView extends TextureView implements TextureView.SurfaceTextureListener, MediaPlayer.OnVideoSizeChangedListener {
	/**
	 * scaleType starts as NONE. onVideoSizeChanged can change CENTER_INSIDE to FIT_CENTER, and the
	 * change stays for later videos.
	 */
	public VideoScaleType scaleType = VideoScaleType.NONE;
	public MediaPlayer mediaPlayer;
	/**
	 * playing is created only when attrs and the scale attributes are present; otherwise it stays
	 * null.
	 */
	public AtomicBoolean playing;
	public SignUpVideoHost host;
	/**
	 * This is the Surface wrapped around the current texture. It is released when the view is
	 * detached or the texture is destroyed.
	 */
	private Surface videoSurface;

	public InfinitiVideoView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		setSurfaceTextureListener(this);

		if (attrs != null) {
			final TypedArray scaleAttributes = context.obtainStyledAttributes(attrs, ProfileBadgeViewStyleable.scaleStyleAttrs, 0, 0);
			if (scaleAttributes != null) {
				// Attribute 0 is read as an index into VideoScaleType.values(), with NONE's index
				// as the default. A value out of range makes values() throw an exception.
				final int scaleTypeOrdinal = scaleAttributes.getInt(0, scaleType.ordinal());
				scaleAttributes.recycle();


				final TypedArray videoAttributes = context.obtainStyledAttributes(attrs, ProfileBadgeViewStyleable.videoViewAttrs);
				if (videoAttributes != null) {
					videoAttributes.recycle();
				}

				scaleType = VideoScaleType.values()[scaleTypeOrdinal];
				playing = new AtomicBoolean(false);
			}
		}
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();

		((SignUpVideoView) host.owner).placeholder.setVisibility(View.VISIBLE);

		// If a texture already exists, the player setup runs directly instead of waiting for the
		// listener callback.
		if (isAvailable()) {
			onSurfaceTextureAvailable(getSurfaceTexture(), getWidth(), getHeight());
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mediaPlayer != null) {
			boolean isPlaying;
			try {
				isPlaying = mediaPlayer.isPlaying();
			} catch (Exception ignore) {
				isPlaying = false;
			}

			// stop() is called only when the player reports that it is playing. If isPlaying
			// itself throws, the player counts as not playing and goes straight to reset and
			// release.
			if (isPlaying) {
				try {
					if (mediaPlayer != null) {
						mediaPlayer.stop();
						mediaPlayer.reset();
						mediaPlayer.release();
						this.mediaPlayer = null;
						playing.set(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			try {
				if (mediaPlayer != null)
					mediaPlayer.reset();
				if (mediaPlayer != null)
					mediaPlayer.release();

				this.mediaPlayer = null;
			} catch (Exception ignore) {
			}
		}
		// The Surface is released after the player that draws on it.
		if (videoSurface != null) {
			videoSurface.release();
			videoSurface = null;
		}
	}

	@Override
	public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		// Each call creates a new Surface and a new MediaPlayer and stores both in the fields.
		final Surface s = new Surface(surface);
		this.videoSurface = s;
		final MediaPlayer mediaPlayer = new MediaPlayer();

		// Attaches a SubtitleController with its own Handler through the hidden MediaPlayer API.
		subtitleSetup:
		try {
			// Each lookup can throw if the class or member is absent. Any exception ends the
			// block, and the player is then used without a subtitle controller.
			final Class<?> mediaTimeProviderClass = Class.forName("android.media.MediaTimeProvider");
			final Class<?> subtitleControllerClass = Class.forName("android.media.SubtitleController");
			final Class<?> subtitleControllerAnchorClass = Class.forName("android.media.SubtitleController$Anchor");
			final Class<?> subtitleControllerListenerClass = Class.forName("android.media.SubtitleController$Listener");

			final Constructor<?> subtitleControllerConstructor = subtitleControllerClass
					.getConstructor(new Class[]{ Context.class, mediaTimeProviderClass, subtitleControllerListenerClass });

			final Object subtitleInstance = subtitleControllerConstructor.newInstance(getContext(), null, null);

			final Field f = subtitleControllerClass.getDeclaredField("mHandler");

			f.setAccessible(true);
			try {
				// new Handler() binds to the Looper of the thread that runs this callback.
				f.set(subtitleInstance, new Handler());
			} catch (IllegalAccessException e) {
				// The break leaves the labelled block, so setSubtitleAnchor is never called.
				break subtitleSetup;
			} finally {
				// Accessibility is reset whether or not the set succeeded.
				f.setAccessible(false);
			}

			final Method setSubtitleAnchorMethod = mediaPlayer.getClass().getMethod("setSubtitleAnchor", subtitleControllerClass, subtitleControllerAnchorClass);

			setSubtitleAnchorMethod.invoke(mediaPlayer, subtitleInstance, null);

		} catch (Exception ignore) {
		}

		this.mediaPlayer = mediaPlayer;

		// These steps run in order, and any exception is swallowed. A step that fails skips all
		// the steps after it.
		try {
			mediaPlayer.setLooping(false);
			mediaPlayer.setVolume(0f, 0f);
			mediaPlayer.setOnVideoSizeChangedListener(this);
			mediaPlayer.setSurface(s);
			mediaPlayer.setOnErrorListener(new InfinitiVideoErrorListener(this));
			mediaPlayer.setOnBufferingUpdateListener(new InfinitiVideoBufferingListener(this));
			mediaPlayer.setDataSource((String) null);
		} catch (Exception ignore) {
		}
	}

	@Override
	public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

	}

	@Override
	public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		if (videoSurface != null) {
			videoSurface.release();
			videoSurface = null;
		}
		// Returning true tells TextureView that it may release the SurfaceTexture itself.
		return true;
	}

	@Override
	public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}

	@Override
	public final void onVideoSizeChanged(MediaPlayer mp, int videoWidth, int videoHeight) {
		// Sizes with a zero width or height are skipped. The matrix maps the video size onto the
		// view's current size.
		if (videoWidth != 0 && videoHeight != 0) {
			ImageScaleMatrix scaleMatrix = new ImageScaleMatrix(new IntPair(getWidth(), getHeight()),
					new IntPair(videoWidth, videoHeight));


			if (scaleType.equals(VideoScaleType.CENTER_INSIDE)) {
				// Example: a 720×720 video under CENTER_INSIDE switches the view to FIT_CENTER
				// before the matrix is built.
				if (videoHeight == videoWidth) {
					scaleType = VideoScaleType.FIT_CENTER;
				}
			}

			Matrix matrix = scaleMatrix.getMatrix(scaleType);
			// A null matrix leaves the current transform as it was.
			if (matrix != null) {
				this.setTransform(matrix);
			}
		}
	}

}
