package unnamed

import android.view.View

/** The rating card's tooltip close button: the tooltip goes and stays gone (is_rate_user_tooltip_shown). */
class TooltipCancelClickListener(private val holder: RateUserViewHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.tooltipPrefs.value.put("is_rate_user_tooltip_shown", true)
        holder.binding.tooltipContainer.visibility = View.GONE
    }
}
