package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessGridScrollListener(

    val threshold : Int

) : RecyclerView.OnScrollListener() {

    /**
     * Only set to true here. It must be reset to false after a load, or no further page is
     * requested.
     */
    var isLoading = false

    /** Set to false to stop paging for good (the screen's disableScrollLoading). */
    var enabled = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int , dy: Int ) {
        if (!enabled) return
        val lm = recyclerView.layoutManager as? GridLayoutManager ?: return

        val totalCount = lm.itemCount

        val lastVisible = lm.findLastVisibleItemPosition()

        // 마지막 item 근처면 다음 페이지 요청
        // 리스트의 크기와 마지막으로 보이는 item의 index의 차이가 threshold보다 작거나 같아질때 호출 되도록함.
        if (lastVisible != -1 && !isLoading
            && lastVisible >= (totalCount - threshold).coerceAtLeast(0)) {

            isLoading = (true)

            onLoadMore()

        }

    }

    abstract fun onLoadMore()

}
