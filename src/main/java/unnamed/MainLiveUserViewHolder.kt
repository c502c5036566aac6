/*
 * Binds a live-user card into its view binding. setData unwraps the item's card and passes it to
 * bindData, which stores the user and fills the label, photo, badges and text fields. The photo's
 * click handler receives both the user and this holder. onDetach hides the status view.
 */
package unnamed

import android.view.View
import com.norlanor.dorvalia.data.entity.home.MainLiveUser

class MainLiveUserViewHolder(@JvmField val binding: LiveCardBinding) : ViewHolderBase(binding.root) {

    var user: MainLiveUser? = null
    val requestManager = binding.root.context.glide()
    /**
     * The repository is only built on the first read of repositoryLazy.value.
     */
    @JvmField val repositoryLazy: Lazy<LiveCardRepository> = lazy { RetrofitCreator.create(GsonProvider.retrofit, LiveCardRepository::class.java) }

    override fun setData(data: Any?) {
        // A null item is skipped; an item of another type throws on this cast.
        val item = data as ItemStates.LiveCardItem?
        item?.let {
            bindData(it.card)
        }
    }

    private fun bindData(user: MainLiveUser?) {
        if (user == null) return
        this.user = user
        binding.let {
            with(user) {

                it.labelText.text = label
                it.photo.loadImageWithDefaults(photoUrl, ImageLoadOptions(2))

                it.photo.setOnSingleClickListener(300L, action = LiveCardClickHandler(user, this@MainLiveUserViewHolder))

                it.verificationBadges.setBadgeVisibility(isPhoneVerified, isFacebookVerified, isWorkVerified, hasVoice)

                it.nicknameText.text = nickname
                it.ageText.text = ", $age"
                it.locationJobText.text = "$locationString・$job"
                it.pointText.text = point.toString()
            }
        }
    }

    override fun onDetach() {
        binding.statusView.visibility = View.INVISIBLE
    }
}
