package unnamed

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlanor.dorvalia.data.entity.playground.PlayGroundIdealtypeWorldCup
import com.norlanor.dorvalia.data.entity.playground.PlayGroundImageBanner
import com.norlanor.dorvalia.data.entity.playground.PlayGroundProfileCare
import com.norlanor.dorvalia.data.entity.playground.PlayGroundSologram
import com.norlanor.dorvalia.data.entity.playground.PlayGroundTongTong
import com.norlanor.dorvalia.data.entity.playground.PlayGroundWorldCupPreview
import com.norlanor.manager.CommonDorvaliaCommandManager
import com.norlanor.presenter.voicemessage.ui.activity.VoiceMessageActivity

// The playground rows' click listeners: each logs its row's view type key, then runs the url of
// the ground at the holder's position at click time as a dorvalia:// command or opens it as a link.

/** Runs [url] as a command (dorvalia://) or opens it as a link. */
fun openPlayGroundUrl(url: String, context: Context) {
    CommonDorvaliaCommandManager.executeOrOpenUrl(Uri.parse(url), context)
}

/** The ground of [holder]'s row; null while the row has no position (NO_POSITION, -1). */
private fun PlayGroundAdapter.groundOf(holder: RecyclerView.ViewHolder) = grounds.getOrNull(holder.bindingAdapterPosition)

class SearchBarClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        PlayGroundAdapter.logSelectContent(PlayGroundAdapter.ViewType.SEARCH_BAR.viewTypeKey)
        CommonDorvaliaCommandManager.executeCommand(v.context, "profile_search")
    }
}

class CheckinClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        PlayGroundAdapter.logSelectContent(PlayGroundAdapter.ViewType.CHECKIN_NOW.viewTypeKey)
        CommonDorvaliaCommandManager.executeCommand(v.context, "checkin_now")
    }
}

class LiveClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        PlayGroundAdapter.logSelectContent(PlayGroundAdapter.ViewType.LIVE.viewTypeKey)
        CommonDorvaliaCommandManager.executeCommand(v.context, "live")
    }
}

/** The header's text area opens the sologram feed (the header's text url). */
class SologramFeedClickListener(val adapter: PlayGroundAdapter, val holder: RecyclerView.ViewHolder, val parent: ViewGroup) : View.OnClickListener {
    override fun onClick(v: View) {
        PlayGroundAdapter.logSelectContent(PlayGroundAdapter.ViewType.SOLOGRAM.viewTypeKey)
        openPlayGroundUrl(((adapter.groundOf(holder) ?: return) as PlayGroundSologram).header.textUrl, parent.context)
    }
}

/** The header's photo area opens the sologram main screen (the header's photo url). */
class SologramMainClickListener(val adapter: PlayGroundAdapter, val holder: RecyclerView.ViewHolder, val parent: ViewGroup) : View.OnClickListener {
    override fun onClick(v: View) {
        PlayGroundAdapter.logSelectContent(PlayGroundAdapter.ViewType.SOLOGRAM.viewTypeKey)
        openPlayGroundUrl(((adapter.groundOf(holder) ?: return) as PlayGroundSologram).header.photoCmdUrl, parent.context)
    }
}

class WorldCupClickListener(val adapter: PlayGroundAdapter, val holder: RecyclerView.ViewHolder, val parent: ViewGroup) : View.OnClickListener {
    override fun onClick(v: View) {
        PlayGroundAdapter.logSelectContent(PlayGroundAdapter.ViewType.WORLDCUP.viewTypeKey)
        openPlayGroundUrl(((adapter.groundOf(holder) ?: return) as PlayGroundIdealtypeWorldCup).url, parent.context)
    }
}

class WorldCupPreviewClickListener(val adapter: PlayGroundAdapter, val holder: RecyclerView.ViewHolder, val parent: ViewGroup) : View.OnClickListener {
    override fun onClick(v: View) {
        PlayGroundAdapter.logSelectContent(PlayGroundAdapter.ViewType.WORLDCUP_PREVIEW.viewTypeKey)
        openPlayGroundUrl(((adapter.groundOf(holder) ?: return) as PlayGroundWorldCupPreview).url, parent.context)
    }
}

class ProfileCareClickListener(val adapter: PlayGroundAdapter, val holder: RecyclerView.ViewHolder, val parent: ViewGroup) : View.OnClickListener {
    override fun onClick(v: View) {
        PlayGroundAdapter.logSelectContent(PlayGroundAdapter.ViewType.PROFILE_CARE.viewTypeKey)
        openPlayGroundUrl(((adapter.groundOf(holder) ?: return) as PlayGroundProfileCare).url, parent.context)
    }
}

class ProfileCareV2ClickListener(val adapter: PlayGroundAdapter, val holder: RecyclerView.ViewHolder, val parent: ViewGroup) : View.OnClickListener {
    override fun onClick(v: View) {
        PlayGroundAdapter.logSelectContent(PlayGroundAdapter.ViewType.PROFILE_CARE_V2.viewTypeKey)
        openPlayGroundUrl(((adapter.groundOf(holder) ?: return) as PlayGroundProfileCare).url, parent.context)
    }
}

class TongTongClickListener(val adapter: PlayGroundAdapter, val holder: RecyclerView.ViewHolder, val parent: ViewGroup) : View.OnClickListener {
    override fun onClick(v: View) {
        PlayGroundAdapter.logSelectContent(PlayGroundAdapter.ViewType.TONGTONG.viewTypeKey)
        openPlayGroundUrl(((adapter.groundOf(holder) ?: return) as PlayGroundTongTong).url, parent.context)
    }
}

class ImageBannerClickListener(val adapter: PlayGroundAdapter, val holder: RecyclerView.ViewHolder, val parent: ViewGroup) : View.OnClickListener {
    override fun onClick(v: View) {
        PlayGroundAdapter.logSelectContent(PlayGroundAdapter.ViewType.IMAGE_BANNER.viewTypeKey)
        openPlayGroundUrl(((adapter.groundOf(holder) ?: return) as PlayGroundImageBanner).url, parent.context)
    }
}

/** Opens the voice message screen on its main (listen) tab. */
class VoiceListenClickListener(adapter: PlayGroundAdapter, val container: ViewGroup) : View.OnClickListener {
    override fun onClick(v: View) {
        PlayGroundAdapter.logSelectContent(PlayGroundAdapter.ViewType.YOUR_VOICE_V2.viewTypeKey)
        VoiceMessageActivity.VoiceMessageIntents.start(container.context, VoiceMessageActivity.Tab.MAIN.view)
    }
}

/** Opens the voice message screen on its store tab. */
class VoiceStorageClickListener(adapter: PlayGroundAdapter, val container: ViewGroup) : View.OnClickListener {
    override fun onClick(v: View) {
        PlayGroundAdapter.logSelectContent(PlayGroundAdapter.ViewType.YOUR_VOICE_V2.viewTypeKey)
        VoiceMessageActivity.VoiceMessageIntents.start(container.context, VoiceMessageActivity.Tab.STORE.view)
    }
}

/** The shortcuts row's arrow: expands or collapses the shortcut grid. */
class ShortcutsClickHandler(val holder: ShortcutsViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.binding.recyclerShortcuts.run {
            expanded = !expanded
            requestLayout()
        }
    }
}

/** Click listeners that ignore a second click within an interval. */
object ClickDebouncer {
    @JvmStatic
    fun debounce(view: View, intervalMs: Int, listener: View.OnClickListener) = setOnThrottledClick(view, intervalMs.toLong(), listener)

    @JvmStatic
    fun setOnThrottledClick(view: View, intervalMs: Long, listener: View.OnClickListener) {
        var last = 0L
        view.setOnClickListener {
            val now = android.os.SystemClock.elapsedRealtime()
            if (now - last >= intervalMs) {
                last = now
                listener.onClick(it)
            }
        }
    }
}

fun View.onThrottledClick(intervalMs: Long, action: (View) -> Unit) =
    ClickDebouncer.setOnThrottledClick(this, intervalMs, View.OnClickListener(action))

fun View.onThrottledClick(intervalMs: Int, action: (View) -> Unit) = onThrottledClick(intervalMs.toLong(), action)

/** Loads [url] into this view, cropped to fill it when [centerCrop]. */
fun android.widget.ImageView.loadImage(url: String?, centerCrop: Boolean) {
    if (centerCrop) scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
    loadImage(url)
}

/** Grows or shrinks an ExpandableRecyclerView's height with its animator. */
class ExpandAnimationUpdateListener(val view: View) : android.animation.ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: android.animation.ValueAnimator) {
        view.layoutParams = view.layoutParams.apply { height = animation.animatedValue as Int }
    }
}

/** Holds the search bar's tag list still while a finger is on it; it scrolls on once released. */
class TagTouchListener(val holder: PlayGroundSearchBarViewHolder) : View.OnTouchListener {
    override fun onTouch(v: View, event: android.view.MotionEvent): Boolean {
        when (event.actionMasked) {
            android.view.MotionEvent.ACTION_DOWN -> holder.disposables.clear()
            android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> holder.startAutoScroll()
        }
        return false
    }
}

/** The community row's "more" button: runs the row's more link. */
class MoreButtonClickListener(val community: com.norlanor.dorvalia.data.entity.playground.PlayGroundCommunity, val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        PlayGroundAdapter.logSelectContent(PlayGroundAdapter.ViewType.SELFMEETING_V2.viewTypeKey)
        openPlayGroundUrl(community.moreButton.link, v.context)
    }
}
