/*
 * Shows one reaction notice row: a circular profile image, a text line and a time stamp, with taps
 * handed to ReactionClickListener along with the model.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R
import de.hdodenhof.circleimageview.CircleImageView

class ReactionNoticeViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {

    val binding: ReactionNoticeBoardBinding = run {
        // missingId follows the lookup order, so the exception names the first of the three child
        // views not found.
        var missingId = R.id.view_reaction_notice_board_profile
        val profile = ViewFinder.findChildViewById(R.id.view_reaction_notice_board_profile, itemView) as CircleImageView?
        if (profile != null) {
            missingId = R.id.view_reaction_notice_board_text
            val text = ViewFinder.findChildViewById(R.id.view_reaction_notice_board_text, itemView) as TextView?
            if (text != null) {
                missingId = R.id.view_reaction_notice_board_time_stamp
                val timeStamp = ViewFinder.findChildViewById(R.id.view_reaction_notice_board_time_stamp, itemView) as TextView?
                if (timeStamp != null) {
                    // The root view must be a ConstraintLayout or this cast throws.
                    return@run ReactionNoticeBoardBinding(itemView as ConstraintLayout, profile, text, timeStamp)
                }
            }
        }
        // Reached only when a lookup returns null; the binding is built at construction, so a
        // wrong layout fails as soon as the holder is created.
        throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(missingId)))
    }

    override fun setData(data: Any?) {
        // A null model leaves the row's previous content in place.
        val model = data as ReactionNoticeBoardRecyclerModel? ?: return

        val profile = binding.profileImage as CircleImageView
        ImageLoader.load(context, model.imageUrl, profile, null)

        binding.text.text = model.textBuilder
        (binding.timeStamp as TextView).text = model.timeContext

        itemView.setOnClickListener(ReactionClickListener(model, this))
    }
}
