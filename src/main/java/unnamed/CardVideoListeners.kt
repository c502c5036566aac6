package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.media.MediaPlayer
import android.view.View
import com.norlanor.components.widgets.CardVideoView

/** The card's still image fading in: it is shown when the fade starts. */
class FadeInListener(val cardView: CardVideoView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        ((animation as ObjectAnimator).target as View).visibility = View.VISIBLE
    }
}

/** The card's still image fading out over the playing video: it is hidden once the fade ends. */
class FadeOutListener(val cardView: CardVideoView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        ((animation as ObjectAnimator).target as View).visibility = View.INVISIBLE
    }
}

/** A video that fails brings the still image back. */
class ExternalErrorListener(val cardView: CardVideoView) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        cardView.fadeOutAnimator.cancel()
        cardView.fadeInAnimator.start()
        return false
    }
}
