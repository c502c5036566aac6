/*
 * Binds the tooltip card in a search list. The close button calls onDismiss, and setData shows the
 * title only while the ToolTipStatus preference is set; that preference is true by default.
 */
package unnamed

import android.view.View

class ToolTipViewHolder(
    private val binding: SearchItemBinding,
    private val onDismiss: () -> Unit
) : BaseViewHolder(binding.root) {

    private val preferences: AppPreferences by AppPreferencesProvider.lazyFor(binding.root.context)

    init {
        binding.ivClose.setOnClickListener {
            onDismiss.invoke()
        }
    }

    override fun setData(data: Any?) {
        // Null items and items other than ToolTipToYou leave the views as they were.
        val item = data as AllCardItem?
        if (item != null && item is AllCardItem.ToolTipToYou) {
            val shouldShowToolTip = preferences.prefs().getBoolean("ToolTipStatus", true)
            binding.tvTitle.visibility = if (shouldShowToolTip) View.VISIBLE else View.GONE
            binding.tvTitle.text = item.text
        }
    }

}
