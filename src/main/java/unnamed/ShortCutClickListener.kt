package unnamed

import android.view.View
import android.view.ViewGroup

/** A tap on a playground shortcut (ShortCutAdapter): the tapped icon's url runs as the playground's links do. */
class ShortCutClickListener(
    private val adapter: ShortCutAdapter,
    private val holder: ShortCutAdapter.ShortCutViewHolder,
    private val parent: ViewGroup
) : View.OnClickListener {
    override fun onClick(v: View) {
        val icon = adapter.icons.getOrNull(holder.bindingAdapterPosition) ?: return
        openPlayGroundUrl(icon.cmdUrl, parent.context)
    }
}

/** Clicks at most once per [intervalMs] (ClickDebouncer's throttle), as ShortCutAdapter sets its items'. */
fun View.setOnThrottleClickListener(intervalMs: Long, clicks: View.OnClickListener) =
    ClickDebouncer.setOnThrottledClick(this, intervalMs, clicks)
