package unnamed

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView

internal class HideAnimationEndListener(
    private val index: Int,
    private val imageViews: List<ImageView>,
    private val lottieViews: List<LottieAnimationView>
) : AnimationListenerAdapter() {

    override fun onAnimationEnd(animation: Animation) {

        imageViews[index].visibility = View.GONE
        // Only the listener for the last index plays every lottie view; imageViews must
        // hold at least index+1 entries.
        if (index == lottieViews.size - 1) {

            lottieViews.forEach {  //전체 적용
                it.playAnimation()
            }
        }
    }
}
