/*
 * Fills its parent with a white placeholder that shows a three-column grid: a leading empty-state
 * item, optionally followed by a title and user entries. Data comes from a ChoiceViewModel
 * obtained lazily from the context. Two of its observable fields are watched by observer objects
 * that receive this view, and setData and setChoiceEmptyItem feed the adapter. The context must be
 * a LifecycleOwner, because both observe calls cast it.
 */
package com.DorvaLia.maintab.choice.view.other

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager

import com.DorvaLia.R
import com.DorvaLia.api.models.choice.Choice

import app.core.databinding.ViewChoiceEmptyBinding
import app.core.main.choice.adapter.ChoiceEmptyAdapter
import app.core.main.choice.adapter.ChoiceGridItemDecoration
import app.core.main.choice.item.ChoiceEmptyData
import app.core.main.choice.item.ChoiceEmptyItem
import app.core.main.choice.item.ChoiceTitleItem
import app.core.main.choice.item.ChoiceUserItem
import app.core.main.choice.view.callback.ChoiceEmptyAdapterInitializer
import app.core.main.choice.view.callback.ChoiceEmptyDataObserver
import app.core.main.choice.view.callback.ChoiceEmptyItemObserver
import app.core.main.choice.view.callback.ChoiceEmptySpanSizeLookup
import app.core.main.choice.view.callback.ChoiceEmptyViewModelInitializer
import unnamed.ChoiceViewModel

class ChoiceEmptyView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {
    private val viewModel: ChoiceViewModel by lazy(ChoiceEmptyViewModelInitializer(context))
    private val adapter: ChoiceEmptyAdapter by lazy(ChoiceEmptyAdapterInitializer(this))
    private val binding: ViewChoiceEmptyBinding = ViewChoiceEmptyBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This is declared before init, so it is already assigned when the grid layout manager takes
     * it. It decides how many of the 3 spans each item covers.
     */
    private val spanSizeLookup = ChoiceEmptySpanSizeLookup()

    init {
        // -1 is MATCH_PARENT, so the view fills its parent in both directions.
        setLayoutParams(RelativeLayout.LayoutParams(-1, -1))
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        setClickable(false)
        viewModel.emptyData.observe(context as LifecycleOwner, ChoiceEmptyDataObserver(this))
        viewModel.emptyItem.observe(context as LifecycleOwner, ChoiceEmptyItemObserver(this))
        binding.apply {
            val gridLayoutManager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = this@ChoiceEmptyView.spanSizeLookup
            }
            viewChoiceEmptyRecyclerview.run {
                setAdapter(this@ChoiceEmptyView.adapter)
                layoutManager = gridLayoutManager
                // With no item animator, list updates appear without change animations.
                setItemAnimator(null)
                addItemDecoration(ChoiceGridItemDecoration(0, 1))
            }
        }
    }

    /**
     * Replaces only the leading item through the adapter, without rebuilding the whole list as
     * setData does.
     */
    fun setChoiceEmptyItem(emptyItem: Choice.AllowedOtherAreas) {
        adapter.setAllowedOtherAreasItem(ChoiceEmptyItem(emptyItem))
    }

    fun setData(data: ChoiceEmptyData) {
        // The ChoiceEmptyItem always comes first. The title and users are added only when there is
        // at least one user. For example, 2 users give 4 entries (empty item, title, user, user),
        // and no users give 1 entry. A null additionalUserCount becomes an empty string.
        val diff = mutableListOf<Any>().apply {
            add(ChoiceEmptyItem(data.allowedOtherAreas))
            if (data.userSection.users.isNotEmpty()) {
                add(ChoiceTitleItem(data.userSection.title, data.userSection.additionalUserCount ?: "", data.userSection.next))
                addAll(data.userSection.users.map { ChoiceUserItem(it) })
            }
        }
        adapter.submitList(diff)
    }
}
