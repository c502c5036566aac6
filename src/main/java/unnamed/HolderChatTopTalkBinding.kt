package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView

/** Views of holder_chat_top_talk (ChatTopTalkViewHolder): both avatars, the title and the subtitle. */
class HolderChatTopTalkBinding(
    val root: LinearLayout,
    val me: CircleImageView,
    val tvMessageTitle: TextView,
    val other: CircleImageView,
    val tvMessageSubTitle: TextView
)
