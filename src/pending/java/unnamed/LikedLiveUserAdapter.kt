/*
 * Shows TodayLikedLiveUser items in a RecyclerView list, diffed by the supplied callback. Each row
 * loads the thumbnail and shows the nickname, the age after a comma and the point count. Tapping
 * the profile image opens LivePreviewActivity with the user's id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.norlanor.dorvalia.data.entity.card.card.TodayLikedLiveUser

class LikedLiveUserAdapter(diffCallback: DiffUtil.ItemCallback<TodayLikedLiveUser>) :
    ListAdapter<TodayLikedLiveUser, LikedLiveUserViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikedLiveUserViewHolder {
        return LikedLiveUserViewHolder(
            HolderLikedLiveUserBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: LikedLiveUserViewHolder, position: Int) {
        val userData = getItem(position)
        val thumbnailUrl = userData.thumbnailUrl
        holder
            .binding
            .imageProfile
            .loadImage(thumbnailUrl) { }

        holder
            .binding
            .textNickname
            .text = userData.nickname

        // The age sits in its own view after the nickname, so an age of 24 shows as ", 24".
        holder
            .binding
            .textAge
            .text = ", ${userData.age}"

        holder
            .binding
            .candy
            .text = userData.point.toString()

        // The handler is set again on every bind, so it captures the item now bound to this holder
        // rather than one from an earlier bind. Besides the live id, it passes a "DetailPopup"
        // extra set to "1".
        holder
            .binding
            .imageProfile
            .setDebouncedClick(300L) {
                holder
                    .itemView
                    .navigateTo(
                        LivePreviewActivity::class.java,
                        ExtraKeys.EXTRA_LIVE_ID to userData.id.toString(),
                        "DetailPopup" to "1"
                    )
            }
    }
}
