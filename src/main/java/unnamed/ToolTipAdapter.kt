/*
 * Adapter for a list of card tooltips. Each row is inflated fresh and gets an icon chosen by the
 * tooltip type, plus the tooltip text. If a required child view is absent, the adapter reports its
 * id and returns null for that row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible

import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardToolTip

class ToolTipAdapter(val tooltips: List<AllCardToolTip>) : BaseAdapter() {

    override fun getItem(position: Int): Any = tooltips[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = tooltips.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        // convertView is not reused, so every call inflates a new row layout.
        val view: View = LayoutInflater.from(parent?.context).inflate(R.layout.view_tooltip_item_list, parent, false)
        // id of the child view that was looked up last, reported when it is missing
        var missingViewId = R.id.iv_tooltip_icon
        return (ViewBinder.findChildViewById(R.id.iv_tooltip_icon, view) as AppCompatImageView?)?.let { iconImageView ->
            missingViewId = R.id.tv_tooltip_text
            (ViewBinder.findChildViewById(R.id.tv_tooltip_text, view) as TextView?)?.let { messageTextView ->
                val linearLayout = view as LinearLayout
                // Both "none" and any unrecognised type give no icon, so the image view is hidden
                // for them.
                val icon = when (tooltips[position].type) {
                    "none" -> null
                    "impressed" -> R.drawable.ic_allcards_interest_info
                    "choice" -> R.drawable.ic_allcards_choice_info
                    "voice_chat" -> R.drawable.ic_allcards_voicechat_info
                    else -> null
                }

                // A non-null icon sets the image and shows the view. The elvis branch runs only
                // when there is no icon, because the first block yields Unit and never null.
                icon?.run {
                    iconImageView.setImageResource(this)
                    iconImageView.isVisible = true
                } ?: run {
                    iconImageView.isVisible = false
                }
                messageTextView.text = tooltips[position].text
                linearLayout
            }
        } ?: run {
            // missingViewId holds the id of the lookup that failed, which is the icon or the text
            // view, and the error report names it.
            ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            null
        }
    }
}
