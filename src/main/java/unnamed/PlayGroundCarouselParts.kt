package unnamed

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norlanor.dorvalia.data.entity.playground.CarouselBanner
import com.norlanor.view.indicator.InfiniteBadgeIndicator

/** Inflates a layout with the inflater of a view's context. */
object LayoutInflaters {
    @JvmStatic
    fun inflate(view: View, layout: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(view.context).inflate(layout, root, attachToRoot)
}

/**
 * Turns the carousel's pages every 3 seconds while started, and keeps its infinite scroll: the
 * padding page at either end is swapped for the real page it repeats once the pager settles there.
 */
class CarouselAutoScroller(
    val pager: ViewPager2,
    val adapter: InfinitePagerAdapter<CarouselBanner, *>,
    val indicator: InfiniteBadgeIndicator
) {
    private val handler = Handler(Looper.getMainLooper())
    private val next = object : Runnable {
        override fun run() {
            pager.setCurrentItem(pager.currentItem + 1, true)
            handler.postDelayed(this, INTERVAL_MS)
        }
    }

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            if (state != ViewPager2.SCROLL_STATE_IDLE) return
            val count = adapter.itemCount
            if (count <= 1) return
            when (pager.currentItem) {
                0 -> pager.setCurrentItem(count - 2, false)
                count - 1 -> pager.setCurrentItem(1, false)
            }
        }
    }

    fun start() {
        stop()
        handler.postDelayed(next, INTERVAL_MS)
    }

    fun stop() {
        handler.removeCallbacks(next)
    }

    companion object {
        const val INTERVAL_MS = 3000L
    }
}

/** A tap on a carousel banner runs its url; a banner without one does nothing. */
class CarouselBannerClickHandler(
    val adapter: PlayGroundCarouselViewHolder.CarouselAdapter,
    val holder: RecyclerView.ViewHolder,
    val parent: ViewGroup
) : View.OnClickListener {
    override fun onClick(v: View) {
        val banner = adapter.getItem(holder.bindingAdapterPosition) ?: return
        PlayGroundAdapter.logSelectContent(PlayGroundAdapter.ViewType.CAROUSEL.viewTypeKey)
        banner.cmdUrl?.let { openPlayGroundUrl(it, parent.context) }
    }
}

/** The badge indicator's text view. */
class AdUnitRenderer(val root: View, val textView: TextView)

/** Updates the badge indicator when the pager turns. */
class BadgePageChangeCallback(val indicator: InfiniteBadgeIndicator) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        indicator.updateText()
    }
}

/** Updates the badge indicator when the pager's pages change. */
class BadgeAdapterDataObserver(val indicator: InfiniteBadgeIndicator) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        indicator.updateText()
    }
}
