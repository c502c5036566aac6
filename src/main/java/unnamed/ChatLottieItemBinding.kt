package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView

/** The chat's three reaction slots (layout view_chat_lottie_item: centre, left, right) and their message, as ChatLottieSelectView binds them. */
class ChatLottieItemBinding(
    @JvmField val container: LinearLayout,
    @JvmField val firstLottie: LottieAnimationView,
    @JvmField val firstCard: CardView,
    @JvmField val firstImage: AppCompatImageView,
    @JvmField val secondLottie: LottieAnimationView,
    @JvmField val secondCard: CardView,
    @JvmField val secondImage: AppCompatImageView,
    @JvmField val thirdLottie: LottieAnimationView,
    @JvmField val thirdCard: CardView,
    @JvmField val thirdImage: AppCompatImageView,
    @JvmField val message: TextView,
)
