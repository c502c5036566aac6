package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dorvalia.designsystem.component.DorvaLiaAppBar
import com.dorvalia.designsystem.component.DorvaLiaButton
import com.norlanor.components.ChatControlView
import com.norlanor.components.chat.ChatLottieSelectView
import com.norlanor.components.encourage.push.banner.PushNotificationPromptView

/**
 * The chat screen's views (layout activity_chat), bound by ChatActivity.onCreate. When the other user has left,
 * the input row ([chatInputField]) gives way to the leave row ([leaveButton] with [leaveMessageText]); a refundable
 * chat shows the refund row ([bottomLayout] with [bottomButton]).
 */
class ActivityChatBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val appbar: DorvaLiaAppBar,
    @JvmField val chatInputField: ChatControlView,
    @JvmField val chatLeaveButton: AppCompatTextView,
    @JvmField val leaveButton: LinearLayout,
    @JvmField val chatList: RecyclerView,
    @JvmField val animationView: LottieAnimationView,
    @JvmField val lottieSelectView: ChatLottieSelectView,
    @JvmField val bottomButton: DorvaLiaButton,
    @JvmField val bottomLayout: LinearLayout,
    @JvmField val rootView: ConstraintLayout,
    @JvmField val systemNotificationEncourage: PushNotificationPromptView,
    @JvmField val leaveMessageText: TextView,
)
