package unnamed

import android.view.View
import android.widget.TextView
import com.DorvaLia.R
import java.text.DateFormat
import java.util.Locale

/** The current user's own message: its text and send time (as ChatOtherViewHolder shows the other's). */
class ChatMineViewHolder(view: View) : BaseViewHolder<Any?>(view) {
    private val content: TextView = view.requireViewById<TextView>(R.id.holder_chat_mine_content)
    private val time: TextView = view.requireViewById<TextView>(R.id.holder_chat_mine_time)

    override fun setData(data: Any?) {
        (data as ChatItem?)?.chatMessage?.let {
            content.text = it.content.orEmpty()
            time.text = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.ENGLISH).format(it.timestamp * 1000.0)
        }
    }
}
