package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.bumptech.glide.Glide

/**
 * One list of the check-in message box (received or sent). It shows the list it was given, so the
 * screen adds rows to that same list and then notifies.
 */
class CheckInMessageAdapter @JvmOverloads constructor(
    private val items: List<CheckInItem>,
    private val listener: OnItemClickListener? = null
) : RecyclerView.Adapter<CheckInMessageViewHolder>() {

    /** A row's tap, with the row's position. */
    fun interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CheckInMessageViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.holder_check_in_message, parent, false)
    )

    override fun onBindViewHolder(holder: CheckInMessageViewHolder, position: Int) {
        val item = items[position]
        holder.nicknameText.text = item.nickName
        holder.distanceText.text = item.distance
        holder.dateText.text = item.sentTime
        // The last message of the exchange is the row's preview.
        holder.messageText.text = item.messages.lastOrNull()?.content.orEmpty()
        holder.addressText.text = item.checkinLocation
        // The new badge shows until the message is opened.
        holder.badge.visibility = if (item.hasNewBadge && !item.didOpen) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition, it) }
        if (item.photoUrl.isNotEmpty()) {
            Glide.with(holder.profileImage).load(item.photoUrl).into(holder.profileImage)
        } else {
            Glide.with(holder.profileImage).clear(holder.profileImage)
            holder.profileImage.setImageDrawable(null)
        }
    }
}
