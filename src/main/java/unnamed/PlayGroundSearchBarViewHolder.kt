/*
 * Binds the search bar's placeholder, title and popular tag list. While the holder is attached, it
 * scrolls the tag list forward one position every second. onAttach starts the timer, onDetach
 * clears it, and startAutoScroll clears disposables first so repeated attaches do not stack
 * timers.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.playground.PlayGroundSearchBar
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 플레이그라운드 검색바 뷰홀더
 */
class PlayGroundSearchBarViewHolder(val binding: TagsSearchBinding) :
    BaseViewHolder<PlayGroundSearchBar>(binding.rootView) {

    val marginPx = dpToPx(40)
    /**
     * The first tick scrolls to position 1, then 2, and so on. Neither setData nor onDetach resets
     * the counter, so scrolling resumes from the last position.
     */
    var currentPage = 1

    fun startAutoScroll() {
        // 이전 구독 정리
        disposables.clear()

        // repeat resubscribes to the one-shot timer after each emission, which gives a tick every
        // 1000 ms until the disposables are cleared.
        disposables.add(
            Single
                .timer(1000, TimeUnit.MILLISECONDS)
                .repeat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding.recyclerTags.smoothScrollToPosition(currentPage++)
                }, {
                    it.printStackTrace()
                })
        )
    }

    override fun onAttach() {
        startAutoScroll()
    }

    override fun onDetach() {
        disposables.clear()
    }

    override fun setData(data: PlayGroundSearchBar?) {
        data ?: return
        binding.textPlaceholder.text = data.placeholder
        binding.textTitle.text = data.popularTags?.title
        binding.recyclerTags.adapter = PlayGroundTagAdapter(data.popularTags?.tags ?: emptyList())
        binding.recyclerTags.setOnTouchListener(TagTouchListener(this))
    }
}
