/*
 * Looks up the eight child views of a check-in message row once, when the holder is created, and
 * keeps them as fields for the adapter to fill. Each lookup uses requireViewById, so creating the
 * holder fails at once if the inflated layout lacks any of these ids.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.components.badge.DotBadgeView

class CheckInMessageViewHolder(val view: View) : RecyclerView.ViewHolder(view), DataSetter<Any?> {
    val profileImage: ImageView = view.requireViewById(R.id.holder_check_in_message_profile)
    val nicknameText: TextView = view.requireViewById(R.id.holder_check_in_message_nickname)
    val distanceText: TextView = view.requireViewById(R.id.holder_check_in_message_distance)
    val dateText: TextView = view.requireViewById(R.id.holder_check_in_message_date)
    val messageText: TextView = view.requireViewById(R.id.holder_check_in_message_text)
    val addressText: TextView = view.requireViewById(R.id.holder_check_in_message_address)
    /**
     * Exposed to Java callers as a plain field rather than through a getter.
     */
    @JvmField
    val badge: DotBadgeView = view.requireViewById(R.id.holder_check_in_message_n_badge)
    val chatBadge: ImageView = view.requireViewById(R.id.holder_check_in_message_chat_badge)

    override fun setData(data: Any?) {
        throw NullPointerException()
    }
}
