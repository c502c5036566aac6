package unnamed

import android.widget.FrameLayout
import android.widget.TextView

/** Views of holder_chat_comment (ChatCommentViewHolder). */
class ChatCommentBinding(val root: FrameLayout, val holderChatComment: TextView)
