package unnamed

import android.view.View
import com.norlanor.dorvalia.data.entity.live.LiveCard

/** A tap on a live card opens that member's profile, as a live card selection. */
class LiveCardClickListener(
    private val type: Int,
    private val card: LiveCard,
    private val holder: LiveCardViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = holder.itemView.context
        context.startActivity(
            ProfileActivityContract.createIntent(context, ProfileArgs("select_live_card", card.idx, "live_card")),
        )
    }
}
