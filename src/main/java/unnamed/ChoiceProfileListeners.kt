package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norlanor.dorvalia.data.entity.choice.Choice
import com.norlanor.presenter.choice.view.select.ChoiceMainProfileView
import java.util.concurrent.CountDownLatch

/** The selected cover's background fades in: it shows while it does. */
class AlphaShowAnimationListener(private val view: ChoiceMainProfileView) : AnimationListenerAdapter() {
    override fun onAnimationStart(animation: Animation) {
        view.binding.coverBackground.visibility = View.VISIBLE
    }
}

/** The cover has faded out: the overlay is hidden. */
class FadeOutAnimationListener(private val view: ChoiceMainProfileView) : AnimationListenerAdapter() {
    override fun onAnimationEnd(animation: Animation) {
        view.hideOverlay()
    }
}

/** The profile button's first tap (its one-click state). */
class ChoiceTapClickListener : View.OnClickListener {
    override fun onClick(v: View) = ChoiceMainProfileView.logOneClick(v)
}

/** The card's backup photo has loaded (or failed): the user is shown, then the pair's latch counts down. */
class ProfileLoadListener(
    private val latch: CountDownLatch,
    private val view: ChoiceMainProfileView,
    private val user: Choice.User,
    private val isImpressed: Boolean,
) : RequestListener<Drawable> {
    private fun done(): Boolean {
        ChoiceMainProfileView.applyUser(view, user, isImpressed)
        latch.countDown()
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = done()

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean) =
        done()
}

/** The cross popup has faded in: it fades out again ([hide] starts after its offset). */
class ChoiceCrossShowListener(private val view: View, private val hide: Animation) : AnimationListenerAdapter() {
    override fun onAnimationEnd(animation: Animation) = view.startAnimation(hide)
}
