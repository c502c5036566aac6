/*
 * Binds a row whose text button appears only when the item has isWithText set. With text, the row
 * gets its label, 32dp padding and a throttled click that switches to the today-choice page.
 * Without text, it gets blank text, 16dp padding and no listener.
 */
package unnamed

import com.DorvaLia.R

class TodayChoiceViewHolder(private val binding: TodayChoiceItemBinding) :
    BaseViewHolder<TodayChoiceListItem>(binding.root) {
    override fun setData(data: TodayChoiceListItem?) {
        // A null item is treated as having no button.
        val isWithMoreButton = data?.isWithText ?: false
        val movePageText = if (isWithMoreButton) binding.root.context.getString(R.string.today_choice_list) else ""
        val buttonTrickPadding = DimensionUtils.dpToPx(if (isWithMoreButton) 32 else 16)

        binding.moreText.text = movePageText
        binding.moreText.setPadding(
            buttonTrickPadding, buttonTrickPadding, buttonTrickPadding, buttonTrickPadding
        )

        if (isWithMoreButton) {
            binding.moreText.setOnSingleClickListener(500) {
                TodayChoiceListEvents.changePageToTodayChoice()
            }
        } else {
            // Clears any listener left over from an earlier binding of this recycled row.
            binding.moreText.setOnClickListener(null)
        }
    }
}
