/*
 * Binds a header item to an icon and a title, loading the icon from the item's URL and wrapping
 * the title in a spannable builder so its text styles are applied before display.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.DorvaLia.R

class HeaderViewHolder(view: View) : BaseViewHolder<HeaderItem>(view) {
    val icon: AppCompatImageView = view.findViewById(R.id.ideal_type_intro_header_icon)
    val text: TextView = view.findViewById(R.id.ideal_type_intro_header_text)

    override fun setData(data: HeaderItem?) {
        // A null item leaves the views showing whatever was bound before.
        data?.let { item ->
            icon.loadImage(item.iconUrl)
            with(SpannableStringBuilder(item.title)) {
                applyTextStyles(item.textStyles)
                text.text = this
            }
        }
    }
}
