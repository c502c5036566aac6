package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import com.norlanor.components.LottieAsyncView
import com.norlanor.components.SafeChatTextView
import de.hdodenhof.circleimageview.CircleImageView

/** Views of holder_chat_other (ChatOtherViewHolder): the message text, the avatar, the animation and the time. */
class HolderChatOtherBinding(
    val root: LinearLayout,
    val content: SafeChatTextView,
    val image: CircleImageView,
    val lottie: LottieAsyncView,
    val time: TextView
)
