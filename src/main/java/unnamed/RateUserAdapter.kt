/*
 * Shows RateUserCards in a RecyclerView, inflating the same card layout for each holder and
 * forwarding each card's rating and link events to a PageListener. Callers fill the public items
 * list directly.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.card.RateUserCards

class RateUserAdapter(
    private val listener: PageListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<RateUserCards> = ArrayList()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RateUserViewHolder).bindCards(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_rate_user_card, parent, false)
        // The holder is lateinit because the rating lambda refers to it before construction
        // finishes; it reads bindingAdapterPosition when a rating happens, so the listener gets
        // the holder's current position, not the one it had when created.
        lateinit var holder: RateUserViewHolder
        holder = RateUserViewHolder(
            binding = ProfileCardBinding.bind(layout),
            onRatingChanged = { id, score -> listener.onRated(holder.bindingAdapterPosition, score, id) },
            onAction = listener::onOpenUrl
        )
        return holder
    }
    interface PageListener {
        fun onRated(postion: Int, score: Float, id: Int)

        fun onOpenUrl(openUrl: String)
    }

}
