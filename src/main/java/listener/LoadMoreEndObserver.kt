package listener

import androidx.lifecycle.Observer
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch
import com.norlanor.presenter.profile.search.ProfileSearchPhotoBookActivity

/**
 * A result page has loaded ([kind] 0 photo books, 1 user search, 2 voice search): a page that starts the list afresh
 * replaces the grid, a later page is added under it. The grid holds photo books, so only their pages fill it.
 */
class LoadMoreEndObserver(private val activity: ProfileSearchPhotoBookActivity, val kind: Int) : Observer<Pair<Boolean, Any>> {
    override fun onChanged(value: Pair<Boolean, Any>) {
        val page = value.second as? ProfileSearch.ProfilePhotoBookParent ?: return
        with(activity.photoBookAdapter) {
            if (value.first) photos.clear()
            photos.addAll(page.profilePhotoBookList)
            activity.isLastPage = page.isLastPage
            notifyDataSetChanged()
        }
    }
}
