/*
 * Fills a profile card: remaining days, nickname with age, verification badges, location and job,
 * an optional MBTI label, the interest message's first line and the first photo. The data arrives
 * untyped and is cast to Profile.
 */
package unnamed

import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.norlanor.dorvalia.data.entity.profile.Profile

class ProfileViewHolder(private val binding: ProfileItemBinding) : BaseViewHolder<Any>(binding.root) {
    override fun setData(data: Any?) {
        // A null leaves every view showing the previous item's values; a value of another type
        // fails the cast.
        val profile = data as Profile? ?: return
        val summary = profile.summary
        val interestInfo = profile.relation.interestInfo
        val mbti = profile.description.mbti

        // The day count is appended as it is, so 3 shows as "D-3".
        binding.textRemainDay.text = "D-"+interestInfo.remainDay;

        binding.textNickname.text = "${summary.nickname}, ${summary.age}"

        // The fourth badge flag is always false here.
        binding.verifiedBadges.setBadgeVisibility(summary.phoneVerified, summary.facebookVerified, summary.workVerified, false)
        binding.textLocationJob.text = "${summary.location}・${summary.job}"
        // The label is hidden for a null or empty MBTI and then given an empty string instead of
        // null.
        binding.labelMbti.isVisible = !mbti.isNullOrEmpty()

        binding.labelMbti.mbti = mbti ?: ""

        binding.textInterestMessage.isVisible = interestInfo.interestMessage.isNotEmpty()
        // only the first line of the trimmed message is shown
        binding.textInterestMessage.text = interestInfo.interestMessage.trim().split("\n").firstOrNull().orEmpty()

        // Only the first media item's photo is loaded, with 16 dp corners; with no media the image
        // is cleared.
        if (profile.media.mediaItems.isNotEmpty()) {
            // clearOnDetach clears the request when the view detaches and restarts it on reattach.
            com.bumptech.glide.Glide.with(itemView.context)
                .load(profile.media.mediaItems[0].photoUrl)
                .apply(RequestOptions().centerCrop())
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(DimensionUtils.dpToPx(16))
                    )
                )
                .into(binding.imagePhoto)
                .clearOnDetach()
        } else {
            // Clearing cancels any earlier load for this reused view, so a previous profile's
            // photo cannot arrive late.
            com.bumptech.glide.Glide.with(itemView.context).clear(binding.imagePhoto)
            binding.imagePhoto.setImageDrawable(null)
        }
    }
}
