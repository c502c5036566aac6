/*
 * setDataSource must be called before the other player methods, because it creates the MediaPlayer
 * or resets the existing one. The looping, error listener, isPlaying and stop methods need that
 * player to be non-null. The view listens for its own surface, so the player is bound to the
 * texture either at creation or when the texture appears later. release drops the player, and the
 * next setDataSource builds a new one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * A MediaPlayer drawn on a TextureView, the frame scaled to fill the view (centre crop); base of
 * ResumableScalableVideoView.
 */
public class BaseVideoTextureView extends TextureView
        implements TextureView.SurfaceTextureListener, MediaPlayer.OnVideoSizeChangedListener {
    public MediaPlayer mediaPlayer;

    public BaseVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** A new player on this view's surface, or the current one reset. */
    public void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnVideoSizeChangedListener(this);
            // The texture is null until the view is attached and laid out;
            // onSurfaceTextureAvailable binds the player then.
            SurfaceTexture texture = getSurfaceTexture();
            if (texture != null) {
                mediaPlayer.setSurface(new Surface(texture));
            }
        } else {
            // Reset returns the player to its idle state, so a new data source can be set on it.
            mediaPlayer.reset();
        }
    }

    public void setDataSource(String path) throws IOException {
        initMediaPlayer();
        mediaPlayer.setDataSource(path);
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        mediaPlayer.setOnErrorListener(listener);
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void stop() {
        mediaPlayer.stop();
    }

    public void release() {
        mediaPlayer.reset();
        mediaPlayer.release();
        // Nulling it lets the next initMediaPlayer build a fresh player.
        mediaPlayer = null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int videoWidth, int videoHeight) {
        int width = getWidth();
        int height = getHeight();
        // A zero size means the video or the view is not measured yet; skipping avoids dividing by
        // zero.
        if (videoWidth == 0 || videoHeight == 0 || width == 0 || height == 0) {
            return;
        }
        // The larger of the two ratios fills the view; the overflow is cut evenly on both sides.
        float scale = Math.max(width / (float) videoWidth, height / (float) videoHeight);
        Matrix matrix = new Matrix();
        // A TextureView stretches the frame to the view, so each factor is the scaled video size
        // over the view size. For example, with a 1080x1920 view and 1920x1080 video, scale is
        // about 1.778. That gives an x factor of about 3.16 and a y factor of 1.0, and the centre
        // pivot crops the width evenly.
        matrix.setScale(scale * videoWidth / width, scale * videoHeight / height, width / 2f, height / 2f);
        setTransform(matrix);
    }
}
