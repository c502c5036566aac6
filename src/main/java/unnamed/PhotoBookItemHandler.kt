package unnamed

import android.app.Activity
import com.norlanor.presenter.profile.search.ProfileSearchPhotoBookActivity
import talkprofile.TalkProfileNavigator

/**
 * A tap on a photo of the photo book grid: opens its owner's photo book at that photo (request 1004; a member
 * reported or blocked there comes back as result 10384 and leaves the grid).
 */
open class PhotoBookItemHandler(private val activity: ProfileSearchPhotoBookActivity) : (Int, Int) -> Unit {
    override fun invoke(photoBookIdx: Int, position: Int) {
        val photo = activity.photoBookAdapter.photos[position]
        activity.startActivityForResult(
            TalkProfileNavigator.createSearchIntent(activity, photo.userIdx, photo.photoBookIdx, activity.searchQuery),
            1004,
        )
    }
}

/** The grid's other photo tap handler ([kind] 0): the same as [PhotoBookItemHandler]. */
class PhotoBookCallback(activity: ProfileSearchPhotoBookActivity, val kind: Int) : PhotoBookItemHandler(activity)

/**
 * A tap on a photo of the search results' photo book section: opens the photo book results of the search at that
 * photo's owner (request 1002).
 */
class PhotoBookClickHandler(private val holder: ProfileSearchPhotoBookViewHolder, private val item: ProfileSearchItem?) : (Int, Int) -> Unit {
    override fun invoke(photoBookIdx: Int, position: Int) {
        val photo = (item?.data as? com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch.ProfilePhotoBookParent)
            ?.profilePhotoBookList?.getOrNull(position) ?: return
        val context = holder.itemView.context
        val intent = ProfileSearchPhotoBookActivity.createIntent(context, item.requestId.orEmpty(), photo.userIdx, photo.photoBookIdx)
        (context as? Activity)?.startActivityForResult(intent, 1002) ?: context.startActivity(intent)
    }
}
