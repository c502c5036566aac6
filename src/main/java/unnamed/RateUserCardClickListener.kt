package unnamed

import android.view.View
import com.norlanor.dorvalia.data.entity.card.RateUserCard

/** A tap on the member shown on the rating card opens that member's profile. */
class RateUserCardClickListener(private val holder: RateUserViewHolder, private val card: RateUserCard) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.context.startActivity(ProfileActivityContract.createIntent(holder.context, ProfileArgs(null, card.userIdx)))
    }
}
