/*
 * Shows up to four users from a choice history in a horizontal, reversed RecyclerView under a
 * title, and hides itself when the history has no users. bindHistory rebuilds the shared items
 * list in place and then notifies the adapter, because the adapter was built with that list and
 * the spacing decoration reads it. Clicks on the whole view are throttled and passed to
 * ClickConsumer, and the subscription is kept in the view model's disposables.
 */
package com.DorvaLia.maintab.choice.view.select

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.databinding.ChoiceSelectBottomListBinding
import app.core.maintab.adapter.ChoiceBottomListAdapter
import app.core.maintab.choice.model.ChoiceBottomListItem
import app.core.maintab.choice.view.select.ClickConsumer
import app.core.maintab.choice.view.select.ViewModelFactory
import unnamed.ChoiceViewModel
import app.core.util.ScreenUtils
import com.DorvaLia.api.models.choice.Choice
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import unnamed.ErrorConsumer
import util.view.text.extensions.setTextIfChanged

class ChoiceSelectBottomListView(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding = ChoiceSelectBottomListBinding.inflate(LayoutInflater.from(context), this)
    private val items: ArrayList<ChoiceBottomListItem> = ArrayList()
    private val adapter: ChoiceBottomListAdapter = ChoiceBottomListAdapter(context, items)

    /**
     * lazy takes ViewModelFactory(context) as its initializer, so the view model is created on the
     * first read of viewModel, which happens in init.
     */
    private val viewModelHolder = lazy(ViewModelFactory(context))

    private val viewModel: ChoiceViewModel by viewModelHolder

    init {
        binding.viewChoiceSelectBottomListItems.apply {
            isNestedScrollingEnabled = false
            // reverseLayout true puts item 0 at the right end; the decoration's default reversed =
            // true matches this.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            adapter = this@ChoiceSelectBottomListView.adapter
            addItemDecoration(ItemSpacingDecoration(items))
        }

        // throttleFirst passes the first click and drops any others within the next 500 ms, timed
        // on the main-thread scheduler; errors go to ErrorConsumer.
        viewModel.disposables.add(clicks().throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(ClickConsumer(context), ErrorConsumer.INSTANCE))
    }

    fun bindHistory(history: Choice.ChoiceHistory?) {
        if (history == null) {
            return
        }

        // A null users list makes this comparison null, which falls to else, so null and empty
        // lists both hide the view.
        visibility = when (history.users?.isNotEmpty()) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }

        binding.viewChoiceSelectBottomListTitle.setTextIfChanged(history.title)

        // Example: with six users only the first four become items, and the first of them gets
        // additionalUserCount written onto the user object itself.
        val newItems = history.users.orEmpty().take(4).mapIndexed { position, user ->
            // Only the first item carries the count of users left out
            if (position == 0) {
                user.additionalItemCount = history.additionalUserCount
            }

            ChoiceBottomListItem(user)
        }

        // Refilling in place keeps the list that the adapter was built with and that the
        // decoration reads; notifyDataSetChanged then rebinds every row.
        items.clear()
        items.addAll(newItems)
        adapter.notifyDataSetChanged()
    }

    /**
     * Gives each end item 16 dp on its outer side and 4 dp elsewhere, so neighbouring items sit 8
     * dp apart. With reversed true, position 0 gets left 4 dp and right 16 dp, and the last index
     * gets left 16 dp and right 4 dp.
     */
    class ItemSpacingDecoration(
            private val choiceBottomListItemLists: List<ChoiceBottomListItem>,
            private val reversed: Boolean = true,
    ) : RecyclerView.ItemDecoration() {
        private val outerSpacing = ScreenUtils.i().dpToPx(16)
        private val innerSpacing = ScreenUtils.i().dpToPx(4)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.I(view)
            when (position) {
                0 -> {
                    outRect.left = if (reversed) {
                        innerSpacing
                    } else {
                        outerSpacing
                    }
                    outRect.right = if (reversed) {
                        outerSpacing
                    } else {
                        innerSpacing
                    }
                }
                // With a single item this equals 0, and the first branch wins, so that item gets
                // only the position-0 spacing.
                choiceBottomListItemLists.size - 1 -> {
                    outRect.left = if (reversed) {
                        outerSpacing
                    } else {
                        innerSpacing
                    }
                    outRect.right = if (reversed) {
                        innerSpacing
                    } else {
                        outerSpacing
                    }
                }
                else -> {
                    outRect.left = innerSpacing
                    outRect.right = innerSpacing
                }
            }
        }
    }
}
