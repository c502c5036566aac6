/*
 * Shows the selectable users for a choice in a three-column grid and reacts to the shared view
 * model. The init block observes the view model's LiveData for the user list, extra pages,
 * removals, purchase completion and errors. List data flows through setTotalItem into the adapter.
 * A pick reported by the adapter flows through handleSelectResult to either an in-app modal stream
 * or a popup. The hosting context must be both a ViewModelStoreOwner and a LifecycleOwner, or the
 * casts throw.
 */
package com.DorvaLia.maintab.choice.view.select

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.DorvaLia.api.models.choice.Choice
import com.DorvaLia.common.user.UserInfoManager
import com.DorvaLia.databinding.ViewChoiceSelectBinding
import com.DorvaLia.maintab.choice.adapter.ChoiceItemDecoration
import com.DorvaLia.maintab.choice.adapter.ChoiceSelectAdapter
import com.DorvaLia.maintab.choice.model.ChoiceHistoryHeaderItem
import com.DorvaLia.maintab.choice.model.ChoiceItem
import com.norlanor.presenter.choice.model.ChoiceListException
import unnamed.ChoiceSelectItem
import com.DorvaLia.maintab.choice.model.ChoiceUserItem
import unnamed.ChoiceViewModel
import com.DorvaLia.util.PopupHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ChoiceSelectView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {

    /**
     * Resolved on first use, which happens in init. ViewModelProvider returns the same instance to
     * any other view built on the same context, such as the waiting view.
     */
    private val viewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(ChoiceViewModel::class.java)
    }

    /**
     * Inflated as a property initializer so it already exists when the init block below wires the
     * RecyclerView.
     */
    private val binding = ViewChoiceSelectBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Public so outside code can reach the list. The callback forwards each select result with the
     * opponent name and candy count.
     */
    val adapter by lazy {
        ChoiceSelectAdapter(viewModel) { result, opponentName, candyCount ->
            handleSelectResult(result, opponentName, candyCount)
        }
    }
    private val spanSizeLookup = ChoiceSelectSpanSizeLookup()
    private val scrollListener = ChoiceSelectScrollListener(this)

    init {
        viewModel.availableUserList.observe(this.context as LifecycleOwner, Observer { setTotalItem(it) })
        viewModel.listRemoved.observe(this.context as LifecycleOwner, Observer { setRecyclerViewScrollListener(it) })
        // A finished purchase only triggers a reload; the emitted value itself is ignored.
        viewModel.purchaseFinishedPoint.observe(this.context as LifecycleOwner, Observer { viewModel.refresh() })
        viewModel.doneMoreList.observe(this.context as LifecycleOwner, Observer { setTotalItem(it) })
        viewModel.error.observe(this.context as LifecycleOwner, Observer { handleError(it) })
        // Three spans per row; how many spans each item takes is left to the lookup.
        val lm = GridLayoutManager(context, 3).apply {
            spanSizeLookup = this@ChoiceSelectView.spanSizeLookup
        }
        binding.viewChoiceSelectRecyclerview.apply {
            adapter = this@ChoiceSelectView.adapter
            layoutManager = lm
            addItemDecoration(ChoiceItemDecoration(0, 1))
            // A null item animator turns off change animations when items are replaced.
            itemAnimator = null
        }
    }

    /**
     * With in-app enabled, a result carrying a modal is pushed to the view model as (modal type,
     * candy count, point), and a result without one shows a popup with the point as text.
     * Otherwise any modal is shown through the view model, and the send popup for the opponent
     * always follows. A missing modal type becomes an empty string.
     */
    private fun handleSelectResult(
        result: Choice.SelectResult,
        opponentName: String?,
        candyCount: Int
    ) {
        val isInappEnabled = UserInfoManager.i().isInAppEnabled
        if (isInappEnabled) {
            if (result.hasModal()) {
                viewModel.inAppChoiceModalWithCandy.onNext(
                    Triple(result.modalType ?: "", candyCount, result.point)
                )
            } else {
                PopupHelper.getInstance().start(context, result.point.toString(), null)
            }
        } else {
            if (result.hasModal()) {
                viewModel.showModalFrom(result.modalType ?: "", candyCount)
            }
            PopupHelper.getInstance().showSendChoicePopup(context, opponentName)
        }
    }

    /**
     * Returns null when the history has no users. Otherwise it returns one header followed by one
     * user item per user, so three users give four items.
     */
    fun buildHistoryItems(history: Choice.ChoiceHistory): List<ChoiceItem>? {
        return if (history.users.isNullOrEmpty()) {
            null
        } else {
            mutableListOf<ChoiceItem>(
                ChoiceHistoryHeaderItem(
                    history.title,
                    history.additionalUserCount.orEmpty(),
                    history.next
                )
            ).apply {
                addAll(history.users?.map {
                    ChoiceUserItem(
                        it
                    )
                } ?: emptyList())
            }
        }
    }

    /**
     * An empty-list exception is only logged, and a NullPointerException is reported to
     * Crashlytics; any other error reloads the list.
     */
    fun handleError(throwable: Throwable) {
        when (throwable) {
            is ChoiceListException -> Log.e(ChoiceSelectView::class.java.simpleName, "list is empty")
            is NullPointerException -> FirebaseCrashlytics.getInstance().recordException(throwable)
            else -> viewModel.refresh()
        }
    }

    /**
     * A positive count attaches the scroll listener; zero or a negative count detaches it.
     */
    fun setRecyclerViewScrollListener(
        it: Int
    ) {
        when {
            it > 0 -> binding.viewChoiceSelectRecyclerview.addOnScrollListener(scrollListener)
            else -> binding.viewChoiceSelectRecyclerview.removeOnScrollListener(scrollListener)
        }
    }

    /**
     * With history present, the adapter gets the select item followed by the history items through
     * set. Without history, only the select item goes to submitList.
     */
    fun setTotalItem(data: Pair<ChoiceSelectItem, Choice.ChoiceHistory?>) = with(adapter) {
        data.second?.let {
            set(
                mutableListOf<ChoiceItem>(data.first).apply {
                    addAll(
                        buildHistoryItems(it) ?: emptyList<ChoiceItem>()
                    ) }
            )
        } ?: run {
            submitList(data.first)
        }
    }
}
