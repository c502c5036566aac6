package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.choice.Choice

/** The views of layout holder_choice_waiting_user (ChoiceWaitingUserViewHolder). */
class HolderChoiceWaitingUserBinding(
    val root: View,
    val holderChoiceWaitingUserImage: ImageView,
    val holderChoiceWaitingUserCrossChoiceDim: TextView,
    val holderChoiceWaitingUserCrossChoiceIcon: ImageView,
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = HolderChoiceWaitingUserBinding(
            view,
            view.requireViewById(R.id.holder_choice_waiting_user_image),
            view.requireViewById(R.id.holder_choice_waiting_user_cross_choice_dim),
            view.requireViewById(R.id.holder_choice_waiting_user_cross_choice_icon),
        )
    }
}

/** A user of the waiting list is the same row item as the history's. */
typealias ChoiceWaitingUserItem = ChoiceUserItem

/** A tap on a waiting-list user's photo opens that user's profile. */
class ImageClickHandler(private val holder: ChoiceWaitingUserViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        val user: Choice.User = holder.user ?: return
        v.context.startActivity(ProfileActivityContract.createIntent(v.context, ProfileArgs(null, user.idx)))
    }
}
