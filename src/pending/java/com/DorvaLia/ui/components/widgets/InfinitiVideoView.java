/*
 * Plays a muted video on a TextureView through a MediaPlayer that is created once the surface
 * texture is available, and scales the picture with a matrix chosen by scaleMode whenever the
 * video size changes. host is cast to SignUpVideoHost, and its signUpView supplies the placeholder
 * image and the fade animator. The placeholder is shown on attach, on a player error and while
 * buffering is below 100 percent; at 100 percent the fade starts. Detaching stops and releases the
 * player. host must be set before the view is attached or the player reports anything, because
 * those paths use it without a null check.
 */
package com.DorvaLia.ui.components.widgets;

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

import fl.b_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ImageScaleMatrix;
import unnamed.IntPair;
import unnamed.ScaleType;
import unnamed.StyleableAttrs;

public class InfinitiVideoView extends TextureView
        implements TextureView.SurfaceTextureListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Declares no members; every use of host casts it to SignUpVideoHost.
     */
    public interface VideoHost {
    }

    /**
     * NONE is also the fallback value when the XML does not set the attribute.
     */
    public ScaleType scaleMode = ScaleType.NONE;
    public MediaPlayer player;
    /**
     * Created only in the constructor branch that has attributes, and set to false when a playing
     * player is released on detach.
     */
    public AtomicBoolean released;

    public VideoHost host;

    public InfinitiVideoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setSurfaceTextureListener(this);
        if (attrs != null) {
            // The stored value is used as an index into ScaleType.values(), so it must be a valid
            // ordinal of ScaleType.
            TypedArray  scaleType = context.obtainStyledAttributes(attrs, b_2.a, 0, 0);
            if (scaleType != null) {
                // The default is the current ordinal, so a missing attribute leaves scaleMode at
                // NONE.
                int orinalValue = scaleType.getInt(0, scaleMode.ordinal());
                scaleType.recycle();
                TypedArray named = context.obtainStyledAttributes(attrs, StyleableAttrs.INFINITI_VIDEO_VIEW);
                if (named != null) {
                    named.recycle();
                }
                scaleMode = ScaleType.values()[orinalValue];
                released = new AtomicBoolean(false);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        ((SignUpVideoHost) host).signUpView.placeholder.setVisibility(View.VISIBLE);
        // Creates the player directly when the texture already exists at attach time, rather than
        // waiting for a listener callback.
        if (isAvailable()) {
            onSurfaceTextureAvailable(getSurfaceTexture(), getWidth(), getHeight());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        boolean isPlaying;

        // With no player there is nothing to stop or release.
        if (player == null) return;
        if (player == null) {
            isPlaying = false;
        } else try {
            // MediaPlayer.isPlaying can throw IllegalStateException in some states; that case
            // counts as not playing.
            isPlaying = player.isPlaying();
        } catch (Exception e) {
            isPlaying = false;
        }
        if (isPlaying) {
            // A playing player is stopped before it is reset and released.
            try {
                if (player != null) {
                    player.stop();
                    player.reset();
                    player.release();
                    released.set(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A player that is not playing goes only through this block. The null assignment lets the
        // next surface availability create a fresh player, and any error here is swallowed.
        try {
            if (player != null) {
                player.reset();
            }
            if (player != null) {
                player.release();
            }
            player = null;
        } catch (Exception e) {
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Wraps the texture so the player can draw into it.
        Surface surface2 = new Surface(surface);
        Context context = getContext();
        MediaPlayer mediaPlayer = new MediaPlayer();
        // Attach a SubtitleController with its own Handler through reflection
        try {
            // Looks up framework classes by name. Any failure, such as a missing class or method,
            // lands in the empty catch, and player setup goes on without a subtitle controller.
            Class<?> mediaTimeProviderClass = Class.forName("android.media.MediaTimeProvider");
            Class<?> subtitleControllerClass = Class.forName("android.media.SubtitleController");
            Class<?> subtitleControllerAnchorClass = Class.forName("android.media.SubtitleController$Anchor");
            Class<?> subtitleControllerListenerClass = Class.forName("android.media.SubtitleController$Listener");
            Constructor<?> constructor = subtitleControllerClass.getConstructor(new Class[]{Context.class, mediaTimeProviderClass, subtitleControllerListenerClass});
            // The time provider and the listener are both passed as null.
            Object subtitleInstance = constructor.newInstance(new Object[]{context, null, null});
            Field f = subtitleControllerClass.getDeclaredField("mHandler");
            f.setAccessible(true);
            boolean handlerSet = true;
            try {
                // new Handler() binds to the Looper of the thread running this callback.
                f.set(subtitleInstance, new Handler());
            } catch (IllegalAccessException e2) {
                handlerSet = false;
            } finally {
                // The field's accessibility is restored whether or not the set succeeded.
                f.setAccessible(false);
            }
            // The anchor is set only when the handler was stored.
            if (handlerSet) {
                Method setSubtitleAnchorMethod = mediaPlayer.getClass().getMethod("setSubtitleAnchor", new Class[]{subtitleControllerClass, subtitleControllerAnchorClass});
                setSubtitleAnchorMethod.invoke(mediaPlayer, new Object[]{subtitleInstance, null});
            }
        } catch (Exception e) {
        }

        // The field is assigned before configuration, so detach can release the player even if a
        // later setup call throws.
        player = mediaPlayer;
        try {
            player.setDataSource((String) null);
            player.setLooping(false);
            // Both channels are set to zero, so playback is always silent.
            player.setVolume(0.0f, 0.0f);
            player.setOnVideoSizeChangedListener(this);
            player.setSurface(surface2);
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i1, int i2) {
                    ((SignUpVideoHost) host).signUpView.placeholder.setVisibility(View.VISIBLE);
                    // Returning false lets MediaPlayer go on to call its completion listener, as
                    // documented for OnErrorListener.
                    return false;
                }
            });
            player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    // Below 100 percent the placeholder stays visible. At 100 percent the
                    // placeholder fade starts, unless it is already running or started, so
                    // repeated 100 updates do not restart it.
                    if (percent < 100) {
                        ((SignUpVideoHost) host).signUpView.placeholder.setVisibility(View.VISIBLE);
                    } else {
                        SignUpVideoView view = ((SignUpVideoHost) host).signUpView;
                        boolean isPlaying = view.fadeAnimator.isRunning() || view.fadeAnimator.isStarted();
                        if (!isPlaying) {
                            view.fadeAnimator.start();
                        }
                    }
                }
            });
        } catch (Exception e3) {
        }

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // A zero width or height means the size is not known yet, so the current transform is
        // kept.
        if (width == 0 || height == 0) {
            return;
        }
        IntPair viewSize = new IntPair(getWidth(), getHeight());
        IntPair videoSize = new IntPair(width, height);
        ImageScaleMatrix fitter = new ImageScaleMatrix(viewSize, videoSize);
        // A square video, such as 720x720, switches CENTER_INSIDE to FIT_CENTER. The field itself
        // changes, so later size changes use FIT_CENTER as well.
        if (scaleMode.equals(ScaleType.CENTER_INSIDE) && height == width) {
            scaleMode = ScaleType.FIT_CENTER;
        }
        Matrix transform = fitter.getMatrix(scaleMode);
        // When getMatrix returns null, the current transform stays in place.
        if (transform != null) {
            setTransform(transform);
        }
    }
}
