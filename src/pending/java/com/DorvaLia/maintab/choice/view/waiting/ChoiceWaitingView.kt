/*
 * Shows the waiting state for a choice in a three-column grid: a waiting item first, then an
 * optional history header and user list. Data from the shared view model's waitingList LiveData
 * arrives in setTotalItem, which rebuilds the adapter list and may fade the view in. The adapter
 * reports more-button results back to handleChoiceMore. Fades animate this view's own alpha, so
 * they cover the whole list.
 */
package com.DorvaLia.maintab.choice.view.waiting

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.DorvaLia.api.models.choice.Choice
import com.DorvaLia.databinding.ViewChoiceWaitingBinding
import com.DorvaLia.maintab.choice.adapter.ChoiceItemDecoration
import com.DorvaLia.maintab.choice.adapter.ChoiceWaitingAdapter
import com.DorvaLia.maintab.choice.model.ChoiceHistoryHeaderItem
import com.DorvaLia.maintab.choice.model.ChoiceUserItem
import com.DorvaLia.maintab.choice.model.ChoiceWaitingItem
import com.DorvaLia.maintab.choice.model.ChoiceWaitingWrapper
import unnamed.ChoiceViewModel

class ChoiceWaitingView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {

    private val viewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(ChoiceViewModel::class.java)
    }

    private val binding = ViewChoiceWaitingBinding.inflate(LayoutInflater.from(context), this)

    private val adapter by lazy {
        ChoiceWaitingAdapter(viewModel) { handleChoiceMore(it) }
    }

    private val spanSizeLookup = ChoiceWaitingSpanSizeLookup()

    init {
        viewModel.waitingList.observe(this.context as LifecycleOwner, Observer { setTotalItem(it) })
        val lm = GridLayoutManager(context, 3).apply {
            spanSizeLookup = this@ChoiceWaitingView.spanSizeLookup
        }
        binding.viewChoiceWaitingRecyclerview.apply {
            adapter = this@ChoiceWaitingView.adapter
            layoutManager = lm
            itemAnimator = null
            addItemDecoration(ChoiceItemDecoration(0, 1))
        }
    }

    private fun handleChoiceMore(choiceMore: Choice.ChoiceMore) {
        // The first status code fades the list out; any other status goes back to the view model
        when (choiceMore.status?.ordinal) {
            // Fades out over 500 ms, and FadeOutEndAction receives the result once the fade ends.
            // A null status has no ordinal and falls to the view model branch.
            0 -> {
                val fadeOutEndAction = FadeOutEndAction(this, choiceMore)
                AnimatorSet().apply {
                    addListener(FadeOutAnimatorListener(fadeOutEndAction))
                    play(createAlphaAnimator(false, 500L))
                    start()
                }
            }
            else -> viewModel.refreshByStatus(choiceMore.status)
        }
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE skip the reload.
     */
    fun refreshIfVisible() {
        if (visibility == View.VISIBLE) {
            viewModel.refreshWaiting(false)
        }
    }

    /**
     * Users are shown only when the history has any, and then after a header.
     */
    fun setTotalItem(wrapper: ChoiceWaitingWrapper) = with(adapter) {
        val itemList = mutableListOf<Any>(wrapper.item)
        if (wrapper.history.users.isNotEmpty()) {
            itemList.add(
                ChoiceHistoryHeaderItem(
                    wrapper.history.title,
                    wrapper.history.additionalUserCount.orEmpty(),
                    wrapper.history.next
                )
            )
            // Copies the waiting item's profile and chat candy onto each user object in place
            // before wrapping, so the history's own user objects change too.
            itemList.addAll(wrapper.history.users.map {
                it.profileCandy = wrapper.item.data.profileCandy
                it.chatCandy = wrapper.item.data.chatCandy
                it
            }.map { ChoiceUserItem(it) })
        }
        set(itemList)

        // Only an animated item fades the view in, from 0 to 1 over 1000 ms; otherwise alpha is
        // left as it is.
        when {
            wrapper.item.isAnimation -> {
                AnimatorSet()
                    .apply { play(createAlphaAnimator(true, 1000L)) }
                    .also { it.start() }
            }
            else -> {
            }
        }
    }

    /**
     * Keeps the waiting item at index 0. It replaces a non-null first entry, or otherwise adds the
     * item, which lands at index 0 for an empty list. Then only that position is redrawn.
     */
    fun setChoiceWaitingItem(waitingItem: ChoiceWaitingItem) = with(adapter) {
        if (items.getOrNull(0) != null) {
            items[0] = waitingItem
        } else {
            items.add(waitingItem)
        }
        notifyItemChanged(0)
    }

    /**
     * When isReversed is true the view's alpha fades in from 0 to 1; when false it fades out from
     * 1 to 0.
     */
    fun createAlphaAnimator(isReversed: Boolean, duration: Long): ObjectAnimator =
        ObjectAnimator.ofFloat(this, "alpha", *(if (isReversed) floatArrayOf(
            0f,
            1f
        ) else floatArrayOf(
            1f,
            0f
        ))).apply { setDuration(duration) }

}
