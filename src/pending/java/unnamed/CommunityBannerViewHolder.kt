/*
 * Shows community posts in a horizontal ViewPager2 banner that advances one page every 3.5
 * seconds. Once startAutoScroll has been called, the holder remembers the request. Auto-scroll
 * stops when the view leaves the window and restarts when it comes back. A separate, cancellable
 * 200 ms timer handles delayed jumps to a chosen page.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norlanor.dorvalia.data.entity.community.CommunityPost
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

class CommunityBannerViewHolder(
    private val binding: CommunityBannerBinding,
    private val viewModel: ItemSizeType,
    private val onPostClick: (CommunityPost) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    val adapter by lazy { CommunityBannerAdapter(viewModel, onPostClick) }

    private val disposables = CompositeDisposable()
    private var timerDisposable: Disposable? = null
    /**
     * This flag is set by the first startAutoScroll call and never cleared here, so every later
     * reattach resumes scrolling.
     */
    private var autoScrollRequested = false

    init {
        with(binding.viewPager) {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(BannerPageChangeCallback(this@CommunityBannerViewHolder))
            adapter = this@CommunityBannerViewHolder.adapter
        }
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Detach clears disposables, so a size of zero means no interval is running and a
                // new one may start.
                if (autoScrollRequested && disposables.size() == 0) startAutoScroll()
            }

            override fun onViewDetachedFromWindow(v: View) {
                disposables.clear()
            }
        })
    }

    fun startAutoScroll() {
        // Clearing first keeps repeated calls from stacking several intervals.
        disposables.clear()
        autoScrollRequested = true
        // Advance the banner to the next page periodically
        disposables += Observable
            .interval(3500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ binding.viewPager.currentItem += 1 }, { it.printStackTrace() })
    }

    /**
     * Disposing the previous timer means only the latest target is scrolled to. This timer is held
     * apart from disposables, so detaching does not cancel it.
     */
    fun scrollToPageDelayed(targetPosition: Int) {
        timerDisposable?.dispose()
        timerDisposable = Observable
            .timer(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ScrollToPositionAction(this, targetPosition)::invoke, { it.printStackTrace() })
    }
}
