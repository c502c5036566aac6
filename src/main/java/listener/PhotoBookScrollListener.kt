package listener

import androidx.recyclerview.widget.RecyclerView
import com.norlanor.presenter.profile.search.ProfileSearchPhotoBookActivity

/** Loads the next page of the photo book grid once it is scrolled to its end, until the last page is in. */
class PhotoBookScrollListener(private val activity: ProfileSearchPhotoBookActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || recyclerView.canScrollVertically(1) || activity.isLastPage) return
        val next = activity.viewModel.photoBookMoreValue ?: return
        activity.viewModel.searchPhotoBookDetail(activity.searchQuery, next)
    }
}
