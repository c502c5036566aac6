/*
 * Forwards a ViewPager2's scroll states to a PagerLoopController. Landing on the first or last
 * page posts a runnable to the controller's view after 200 ms.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2

class AutoScrollPageCallback(
    val controller: PagerLoopController,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            // 0 and 1 are ViewPager2's idle and dragging states. Settling, which is 2, is ignored.
            0 -> controller.onIdle()
            1 -> controller.onDragging()
        }
    }

    override fun onPageSelected(position: Int) {
        val host = controller.view
        val size = controller.adapter.itemCount
        val lastIndex = size - 1

        // With one page, 0 is also lastIndex, and the 0 branch wins.
        when (position) {
            0 -> {
                host.postDelayed(FirstPageRunnable(controller, size), 200)
            }

            lastIndex -> {
                host.postDelayed(LastPageRunnable(controller, 0), 200)
            }
        }
    }
}
