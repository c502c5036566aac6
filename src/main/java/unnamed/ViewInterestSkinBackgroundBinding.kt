package unnamed

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView

/** The views of R.layout.view_interest_skin_background that InterestBackgroundSkinView binds. */
class ViewInterestSkinBackgroundBinding(
    val rootView: FrameLayout,
    val imageBottom: AppCompatImageView,
    val imageTop: AppCompatImageView,
    val lottieBottom: LottieAnimationView,
    val lottieTop: LottieAnimationView,
    val root: FrameLayout
)
