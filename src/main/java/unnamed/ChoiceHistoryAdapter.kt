package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.bumptech.glide.Glide

/**
 * The choice history grid: each cell shows the user's photo and nickname; an unopened profile
 * lies under a dim cover whose tap goes to the item's onClickDim, any other tap to onClickProfile.
 */
class ChoiceHistoryAdapter : RecyclerView.Adapter<ChoiceHistoryAdapter.Holder>() {

    var items: List<HistoryItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.image_thumbnail)!!
        val nickname: TextView = view.findViewById(R.id.text_nickname)!!
        val dim: View = view.findViewById(R.id.view_dim)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_choice_history, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        Glide.with(holder.thumbnail).load(item.user.thumbnail).into(holder.thumbnail)
        holder.nickname.text = item.user.nickname
        holder.dim.visibility = if (item.user.isOpened) View.GONE else View.VISIBLE
        holder.dim.setOnClickListener { item.onClickDim(item.user) }
        holder.itemView.setOnClickListener { item.onClickProfile(item.user) }
    }
}
