package unnamed

import android.view.View
import android.widget.TextView

/** The day header ChatActivity inserts before the first message of a new day (ChatItem type 2). */
class ChatDateViewHolder(view: View) : BaseViewHolder<Any?>(view) {
    override fun setData(data: Any?) {
        (itemView as TextView).text = (data as ChatItem?)?.chatDate?.date.orEmpty()
    }
}
