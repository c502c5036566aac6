package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.card.RateUserCards

class RateUserAdapter(
    private val listener: RateUserCallbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val cards: ArrayList<RateUserCards> = ArrayList()

    override fun getItemCount() = cards.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RateUserViewHolder).bindCards(cards[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_rate_user_card, parent, false)
        // The holder gets the listener's methods as function references, so every rating and
        // report callback goes to the listener given at construction.
        return RateUserViewHolder(
            profileCardBinding = ProfileCardBinding.bind(layout),
            onRateUser2 = listener::onRateUser,
            openReport2 = listener::openReport
        )
    }
    /**
     * One callback reports a rating for a list position. The other opens a report with the
     * provided content.
     */
    interface RateUserCallbacks {
        fun onRateUser(
            rating: Float,
            position: Int,
        )

        fun openReport(
            providedContent: String,
        )
    }

}
