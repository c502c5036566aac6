package unnamed

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView

/** The views of R.layout.view_interest_skin_foreground that InterestForegroundSkinView binds. */
class ViewInterestSkinForegroundBinding(
    val root: FrameLayout,
    val imageBottom: AppCompatImageView,
    val imageTop: AppCompatImageView,
    val topImageLayout: ConstraintLayout,
    val lottieBottom: LottieAnimationView,
    val lottieTop: LottieAnimationView
)
