/*
 * Binds a waiting-user item of a choice list to a row. setData stores the item's user, refreshes
 * the cross-choice badge through updateBadge, then shows the additional count in the dim label.
 * onAttach loads the user's thumbnail, so it relies on setData having run first, and onDetach
 * clears that Glide request. The ChoiceViewModel comes lazily from the view model store of the
 * activity that owns the row's context, so each row shares that activity's instance.
 */
package unnamed

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.Glide
import com.norlanor.dorvalia.data.entity.choice.Choice

class ChoiceWaitingUserViewHolder(view: View) : BaseViewHolder<Any>(view) {
    val binding: HolderChoiceWaitingUserBinding
    var user: Choice.User? = null

    /**
     * Unsynchronized and resolved only on first access; the cast throws ClassCastException if the
     * context's owner is not a ComponentActivity.
     */
    private val activityLazy = lazy(mode = LazyThreadSafetyMode.NONE) {
        itemView.context.viewModelStoreOwner() as ComponentActivity
    }
    /**
     * Takes the activity's store and default factory, and its default creation extras when it has
     * them, falling back to CreationExtras.Empty.
     */
    private val viewModelLazy = ViewModelLazyDelegate(
        ChoiceViewModel::class,
        { activityLazy.value.viewModelStore },
        { activityLazy.value.defaultViewModelProviderFactory },
        {
            (activityLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    )
    val viewModel: ChoiceViewModel by viewModelLazy

    init {
        binding = HolderChoiceWaitingUserBinding.bind(view)

        binding.holderChoiceWaitingUserImage.setOnClickListener(ImageClickHandler(this))
        binding.holderChoiceWaitingUserCrossChoiceDim.setOnClickListener(ClickHandler7(this, 1))
    }

    fun updateBadge() {
        with(binding) {
            val currentUser = user

            // With no user the badge is INVISIBLE rather than GONE, so it still keeps its layout
            // space.
            if (currentUser == null) {
                holderChoiceWaitingUserCrossChoiceIcon.visibility = View.INVISIBLE
                return
            }

            if (currentUser.isCrossChoice) {
                val additionalItemCount = currentUser.additionalItemCount
                val hasAdditionalItemCount = !additionalItemCount.isNullOrEmpty()

                // A non-empty additional count leaves the badge GONE, because setData shows that
                // count in the dim label instead.
                var visibilityValue = View.GONE

                holderChoiceWaitingUserCrossChoiceIcon.apply {
                    if (!hasAdditionalItemCount) {
                        // connected users get a different badge drawable
                        val iconId = if (currentUser.chatStatus == "connected") {
                            2131232628
                        } else {
                            2131232167
                        }

                        setImageResource(iconId)
                        // The badge appears only when the feature flag is enabled.
                        // if the cache holds another type.
                        visibilityValue = if (FeatureFlagHolder.sharedCache.value.isEnabled()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    // Applies the visibility chosen above, or GONE when an additional count
                    // exists.
                    visibility = visibilityValue
                }
            } else {
                holderChoiceWaitingUserCrossChoiceIcon.visibility = View.GONE
            }
        }
    }

    override fun setData(data: Any?) {
        // Null data gives a null user; a non-null item of another type throws ClassCastException.
        user = (data as ChoiceWaitingUserItem?)?.user

        updateBadge()

        val waitingUserAdditionalItemCount = (data as ChoiceWaitingUserItem?)?.user?.additionalItemCount

        with(binding) {
            if (waitingUserAdditionalItemCount.isNullOrEmpty()) {
                holderChoiceWaitingUserCrossChoiceDim.visibility = View.GONE
            } else {
                try {
                    holderChoiceWaitingUserCrossChoiceDim.visibility = View.VISIBLE
                    // Strips every space, so for example "+ 3" is shown as "+3".
                    if (waitingUserAdditionalItemCount.contains(" ")) {
                        val replaced = waitingUserAdditionalItemCount.replace(" ", "")
                        holderChoiceWaitingUserCrossChoiceDim.text = replaced
                    } else {
                        holderChoiceWaitingUserCrossChoiceDim.text = waitingUserAdditionalItemCount
                    }
                } catch (e: Exception) {
                    // If anything above throws, the label falls back to the raw count.
                    holderChoiceWaitingUserCrossChoiceDim.text = waitingUserAdditionalItemCount
                }
            }
        }
    }

    override fun onAttach() {
        val activity = itemView.context

        binding.holderChoiceWaitingUserImage.loadImage(user?.thumbnail)
    }

    override fun onDetach() {
        // Skips clearing when the image view has no context.
        if (binding.holderChoiceWaitingUserImage.context == null) {
            return
        }
        // Cancels the pending load so a recycled row does not later show this user's image.
        Glide.with(binding.holderChoiceWaitingUserImage).clear(binding.holderChoiceWaitingUserImage)
    }
}
