/*
 * Binds a label row holding a title, an optional extra text and a "more" button. The constructor
 * looks up the three child views once and fails, naming the first missing ID, if any is absent.
 * setData later fills them from a MoreCardsLabelItem and wires the button's click handler.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.DorvaLia.R

class DetailViewHolder(itemView: View) : ViewHolderBase(itemView) {
    val binding : DetailBinding =
        itemView.run {
            // Tracks the view being looked up; each successful lookup advances it, so the failure
            // message names the first absent one.
            var missingId = R.id.extra_text
            val extraText = ViewLookup.findChildViewById(R.id.extra_text, this) as TextView?
            if (extraText != null) {
                missingId = R.id.more
                val more = ViewLookup.findChildViewById(R.id.more, this) as AppCompatImageView?
                if (more != null) {
                    missingId = R.id.title
                    val title = ViewLookup.findChildViewById(R.id.title, this) as TextView?
                    if (title != null) {
                        return@run DetailBinding(extraText, title, more, this as ConstraintLayout)
                    }
                }
            }
            ErrorReporter.fail("Missing required view with ID: " + resources.getResourceName(missingId))
            // The throw ends construction here even if the report call returns.
            throw NullPointerException()
        }

    override fun setData(data: Any?) {
        val itemData = data as ItemStates.MoreCardsLabelItem?
        val binding = this.binding
        val title = binding.title
        val moreCard = binding.more

        title.text = itemData?.title ?: ""
        title.setTextColor(ColorTheme.current().textPrimary)

        // INVISIBLE rather than GONE keeps the extra text's space in the layout.
        binding.extraText.visibility =
            if (itemData?.type == 6) View.VISIBLE
            else View.INVISIBLE

        // A null item or a null showMore both show the button; only an explicit false hides it.
        moreCard.visibility = if (itemData?.showMore != false) View.VISIBLE else View.INVISIBLE
        moreCard.setOnClickListener(HomeCardClickListener(itemData, this))
    }
}
