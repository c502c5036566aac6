/*
 * Shows a horizontal, auto-scrolling image carousel with a page indicator inside a list row. The
 * constructor wires the adapter, CarouselAutoScroller and indicator to one ViewPager2 and
 * registers the scroller's page callback. setData sizes the pager to the banner aspect ratio,
 * replaces the adapter items only when they differ, and starts or stops auto-scrolling by item
 * count. onDetach stops scrolling, and CarouselAdapter binds each banner image and a throttled
 * click handler.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.DorvaLia.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.dorvalia.data.entity.playground.CarouselBanner
import com.norlanor.dorvalia.data.entity.playground.PlayGroundCarousel

class PlayGroundCarouselViewHolder(private val binding: ViewBindingHolder, cacheKey: String) :
    BaseViewHolder<PlayGroundCarousel>(binding.root) {
    private val adapter = CarouselAdapter(cacheKey)
    private val pageHelper: CarouselAutoScroller

    init {
        val pager = binding.pager
        val indicator = binding.indicator

        // Created before the pager is configured because its pageChangeCallback is registered
        // below, and it works on the same adapter the pager shows.
        pageHelper = CarouselAutoScroller(pager, adapter, indicator)

        pager.adapter = adapter
        pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        indicator.viewPager = pager

        pager.registerOnPageChangeCallback(pageHelper.pageChangeCallback)
    }

    override fun onAttach() {

    }

    override fun onDetach() {
        // onAttach does not restart scrolling, so it resumes only when setData runs again with
        // more than one item.
        pageHelper.stop()
    }

    override fun setData(data: PlayGroundCarousel?) {
        if (data == null)
            return

        val metaWidth = data.bannerPhotoMeta.width
        val metaHeight = data.bannerPhotoMeta.height

        val view = binding.pager
        val pager = binding.pager

        val layoutParams = view.layoutParams

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        wm.defaultDisplay.getSize(size)

        val parentWidth = size.x
        // Height follows the banner aspect ratio at full display width. For example, a 1080x540
        // banner on a 1440 px wide display gives 540*1440/1080 = 720. A meta width of zero yields
        // 0 rather than dividing by zero.
        val newHeight = if (metaWidth == 0) 0 else metaHeight * parentWidth / metaWidth

        // Layout is requested only when the height changes, so rebinding the same data causes no
        // relayout.
        if (newHeight != layoutParams.height) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = newHeight
            pager.requestLayout()
        }

        val itemCount = data.items.size
        val items = data.items
        // Kotlin's != compares the lists with equals, so a list with equal contents keeps the
        // current pages without calling notifyDataSetChanged.
        if (adapter.items != items) {
            adapter.items = items
            adapter.notifyDataSetChanged()
        }

        if (itemCount > 1) {
            pageHelper.start()
        } else {
            pageHelper.stop()
        }

        // Jumps without animation to position 1 when there are several items, and to position 0
        // otherwise.
        pager.setCurrentItem(if (itemCount > 1) 1 else 0, false)

        binding.indicator.visibility = if (data.items.size > 1) View.VISIBLE else View.GONE
    }

    class CarouselImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView = view.findViewById(R.id.iv_view_plaground_carousel_image)!!
    }

    class CarouselAdapter(private val cacheKey: String) :
        InfinitePagerAdapter<CarouselBanner, RecyclerView.ViewHolder>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates CarouselImageViewHolder
            // instances.
            val viewHolder = holder as CarouselImageViewHolder
            val item = getItem(position)

            if (item == null) {
                return
            }

            if (!ActivityUtils.isContextAlive(viewHolder.itemView.context)) {
                return
            }

            // Load failures are printed and recorded in Crashlytics, so one failing banner does
            // not abort binding.
            try {
                viewHolder.imageView.loadImageWithDefaults(
                    item.imageUrl,
                    null,
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }

        override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflaters.inflate(group, R.layout.view_playground_carousel_image, group, false)

            return CarouselImageViewHolder(view).apply {
                // ClickDebouncer throttles repeated taps on a banner within 500 ms.
                ClickDebouncer.setOnThrottledClick(
                    view,
                    500L,
                    CarouselBannerClickHandler(this@CarouselAdapter, this, group)
                )
            }
        }
    }
}
