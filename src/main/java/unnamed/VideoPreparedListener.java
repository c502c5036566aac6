/*
 * Starts playback once the MediaPlayer reports it is prepared, then cancels the animator from
 * getFadeInAnimator and starts the one from getFadeOutAnimator on the wrapped CardVideoView.
 */
package unnamed;

import android.animation.Animator;
import android.media.MediaPlayer;

import com.norlanor.components.widgets.CardVideoView;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final CardVideoView videoView;

    public VideoPreparedListener(CardVideoView cardVideoView) {
        videoView = cardVideoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.getClass();
        mp.start();
        Animator newVisibleAnimator = videoView.getFadeInAnimator();
        // A null animator means the view's lateinit property was never set, so the Kotlin
        // intrinsic throws; the following throw null is unreachable.
        if (newVisibleAnimator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("visibleAnimator");
            throw null;
        }
        // The fade-in is cancelled before the fade-out starts, so the two animators are not left
        // running together.
        newVisibleAnimator.cancel();
        Animator newInvisibleAnimator = videoView.getFadeOutAnimator();
        if (newInvisibleAnimator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("invisibleAnimator");
            throw null;
        }
        newInvisibleAnimator.start();
    }
}
