/*
 * Full-size list for the choice screen's empty state, fed by a ChoiceViewModel scoped to the
 * hosting activity. Init inflates a RecyclerView, applies white, non-clickable, match-parent
 * styling, and subscribes to three LiveData streams for the context's lifecycle. Allowed-areas
 * state is turned by items into a flat list of rows and passed to a lazily built
 * ChoiceEmptyViewAdapter through updateItems. The other two streams go to handlers that receive
 * this view. The companion functions reach the private view model and adapter of a given instance.
 */
package com.norlanor.presenter.choice.view.other

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import unnamed.ChoiceEmptyViewAdapter
import unnamed.ChoiceViewModel
import unnamed.ErrorReporter
import androidx.lifecycle.LifecycleOwner
import unnamed.MultiActionHandler
import unnamed.EventHandlerLambda
import unnamed.SpaceItemDecoration
import androidx.activity.ComponentActivity as StateHost
import com.norlanor.dorvalia.data.entity.choice.Choice
import unnamed.AllowedAreasItem
import unnamed.ChoiceHistoryItem
import unnamed.ChoiceListItem
import unnamed.ChoiceState
import unnamed.ChoiceUserItem
import unnamed.ActivityUtils
import unnamed.ViewModelLazyDelegate

class ChoiceEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, DEFAULT_CODE) {

    /**
     * Computed once without locking and shared by the three producers below. The cast throws
     * ClassCastException when the context's activity is not a ComponentActivity.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE) {
        ActivityUtils.findActivity(this.context) as StateHost
    }

    private val viewModel by ViewModelLazyDelegate(
        clazz = ChoiceViewModel::class,
        storeProducer = { ownerLazy.value.viewModelStore },
        factoryProducer = { ownerLazy.value.defaultViewModelProviderFactory },
        extrasProducer = { ownerLazy.value.defaultViewModelCreationExtras }
    )

    /**
     * Built on first use. If an observer fires during init, before the RecyclerView is set up, it
     * creates the same instance that is attached afterwards.
     */
    private val adapter by lazy { createAdapter(this) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_choice_empty, this)
        val viewChoiceEmptyRecyclerview =
            this.findViewById<RecyclerView>(R.id.view_choice_empty_recyclerview)
                ?: ErrorReporter.fail("Missing required view with ID: ${resources.getResourceName(
                    R.id.view_choice_empty_recyclerview
                )}")

        // The params are set on the view itself, filling the parent in both directions.
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        this.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // Not clickable, so the root itself does not take taps.
        this.isClickable = false

        // A null state is skipped. Otherwise the whole row list is rebuilt from the state and
        // submitted in one call.
        viewModel.allowedViewState.observe(
            context as LifecycleOwner,
            FunctionObserver<ChoiceState<Choice.AllowedOtherAreas>?> { state -> state?.let { updateItems(this, items(it)) } }
        )
        viewModel.allowOtherAreasStateView.observe(
            context as LifecycleOwner,
            FunctionObserver<Choice.AllowOtherAreasStatus?>(MultiActionHandler(this, 0))
        )

        viewModel.reloadStateView.observe(
            context as LifecycleOwner,
            FunctionObserver<Any?>(EventHandlerLambda(this, 0))
        )
        viewChoiceEmptyRecyclerview.adapter = adapter
        viewChoiceEmptyRecyclerview.layoutManager = LinearLayoutManager(context)
        // With no item animator, rows do not animate when a new list is submitted.
        viewChoiceEmptyRecyclerview.itemAnimator = null

        // Adds spacing between rows of the vertical list, with a size argument of 8.
        viewChoiceEmptyRecyclerview.addItemDecoration(
            SpaceItemDecoration(RecyclerView.VERTICAL, 8)
        )
    }

    companion object {

        @JvmStatic
        fun reload(view: ChoiceEmptyView) {
            // Starts a new fetch on the view model this view shares with the activity.
            view.viewModel.fetchChoice()
        }

        @JvmStatic
        fun createAdapter(view: ChoiceEmptyView) =
            ChoiceEmptyViewAdapter(view.viewModel)

        @JvmStatic
        fun updateItems(view: ChoiceEmptyView, items: List<ChoiceListItem>) {
            view.adapter.submitList(items)
        }

        /**
         * Passed as defStyleAttr to RelativeLayout; 0 means no default style attribute is applied.
         */
        const val DEFAULT_CODE = 0

        /** The empty card (other areas allowed or not), then, when the history has users, its title and one row a user. */
        @JvmStatic
        fun items(state: ChoiceState<Choice.AllowedOtherAreas>): List<ChoiceListItem> {
            val history = state.history
            // With no users, only the allowed-areas card is shown. With two users, the list is
            // that card, the history header and then two ChoiceUserItem rows, four items in all.
            if (history.users.isEmpty()) return listOf(AllowedAreasItem(state.data))
            return listOf(AllowedAreasItem(state.data), ChoiceHistoryItem(history.title, history.titleBadge, history.description)) +
                history.users.map(::ChoiceUserItem)
        }
    }
}
