/*
 * Shows a date row for a LiveCardItem of type 1: the container is hidden when isCalenderSelected
 * is true and shown otherwise, and the date text gets the item's date formatted with dateFormat.
 */
package unnamed

import android.view.View

import com.DorvaLia.R

import java.text.SimpleDateFormat

class FromDateViewHolder(
    private val binding: HolderLiveSectionFromDateBinding
) : BaseViewHolder<Any>(binding.root) {
    /**
     * The pattern comes from a string resource and the locale from UserAgentConfig, so the text follows
     * the app's locale.
     */
    private val dateFormat = SimpleDateFormat(context.getString(R.string.live_section_from), UserAgentConfig.locale)
    /**
     * A null item only makes the container visible. Any type other than 1 goes to error() before
     * visibility is touched. A null date leaves the previous text in place, which can linger when
     * the holder is reused.
     */
    override fun setData(data: Any?) {
        val item = data as LiveCardItem?
        val selected = if (item != null) {
            if (1 != item.type) {
                error("type is not correct")
                return
            }
            item.isCalenderSelected == true
        } else {
            false
        }
        binding.container.visibility = if (selected) View.GONE else View.VISIBLE
        if (item != null) {
            if (1 == item.type) {
                item.date?.let {
                    binding.dateText.text = dateFormat.format(it)
                }
            } else {
                error("type is not correct")
            }
        }
    }
}
