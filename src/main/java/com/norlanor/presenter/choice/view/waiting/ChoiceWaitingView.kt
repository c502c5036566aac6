/*
 * Inflates the choice-waiting layout and shows the shared ChoiceViewModel's history as one waiting
 * row in a RecyclerView. Its other LiveData, moreStateView, sets the enabled state and shows alert
 * dialogs, status changes and error messages. Members set up in declaration order: binding, then
 * the lazily found view model and adapter, then init, which registers the observers before
 * attaching the list. The context must be a LifecycleOwner, since both observers cast it to one. A
 * countdown that reaches 0 through setCount starts a refresh, but only while the view is visible.
 */
package com.norlanor.presenter.choice.view.waiting

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.choice.Choice
import com.norlanor.dorvalia.data.entity.choice.ChoiceStatusCode
import unnamed.ActivityUtils as ActivityLookup
import unnamed.ChoiceAdapter
import unnamed.ChoiceViewModel
import unnamed.ChoiceListItem
import unnamed.ChoiceWaitingListItem
import unnamed.ViewChoiceWaitingBinding
import unnamed.DialogHelper
import unnamed.ErrorReporter
import unnamed.HttpPaymentRequiredException
import androidx.lifecycle.LifecycleOwner
import unnamed.ViewState
import unnamed.SpaceItemDecoration
import androidx.lifecycle.Observer as ValueObserver
import unnamed.ViewLookup
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory as ViewModelFactoryHolder
import androidx.activity.ComponentActivity as ViewModelHostActivity
import unnamed.ViewModelLazyDelegate
import unnamed.show

/**
 * 선택권 대기중 화면
 */
class ChoiceWaitingView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {

    /**
     * Built during construction, before init runs, so bindViewModel and setupWaitingRecyclerView
     * always see a ready binding.
     */
    val binding: ViewChoiceWaitingBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_choice_waiting, this)
        // The cast to RecyclerView? throws ClassCastException if the found view has another type;
        // only an absent view reaches the null branch.
        val recyclerView = ViewLookup.findChildView(R.id.view_choice_waiting_recyclerview, this) as RecyclerView?
        if (recyclerView == null) {
            ErrorReporter.fail(
                "Missing required view with ID: " + resources.getResourceName(R.id.view_choice_waiting_recyclerview)
            )
            // Whatever the reporter does, construction still ends with this exception when the
            // list view is absent.
            throw NullPointerException()
        }
        ViewChoiceWaitingBinding(this, recyclerView)
    }

    // 뷰모델은 이 뷰를 품은 액티비티 범위로 공유
    private val viewModel: ChoiceViewModel by run {
        // Found only when the delegate first needs the store, factory or extras;
        // LazyThreadSafetyMode.NONE does no locking, so that first use must stay on one thread.
        val activity = lazy(LazyThreadSafetyMode.NONE) {
            // The activity found from the context must be a ComponentActivity, or this cast
            // throws.
            ActivityLookup.findActivity(this@ChoiceWaitingView.context) as ViewModelHostActivity
        }
        ViewModelLazyDelegate(
            ChoiceViewModel::class,
            { activity.value.viewModelStore },
            { activity.value.defaultViewModelProviderFactory },
            {
                (activity.value as? ViewModelFactoryHolder)?.defaultViewModelCreationExtras
                    ?: ViewModelExtras.Empty
            }
        )
    }

    /**
     * Created on first use in setupWaitingRecyclerView, which also resolves the shared view model
     * through the delegate.
     */
    private val adapter by lazy { ChoiceAdapter(viewModel) }

    init {
        bindViewModel()
        setupWaitingRecyclerView()
    }

    private fun bindViewModel() {
        // Null emissions are ignored, and the observer lives as long as the context's lifecycle,
        // not as long as the view is attached.
        viewModel.moreStateView.observe(context as LifecycleOwner, ValueObserver { it?.let { onStateChanged(this, it) } })
        // Each history emission replaces the whole list with exactly one ChoiceWaitingListItem
        // wrapping it.data.
        viewModel.historyViewState.observe(context as LifecycleOwner, ValueObserver { it?.let { submitItems(this, mutableListOf<ChoiceListItem>(ChoiceWaitingListItem(it.data))) } })
    }

    private fun setupWaitingRecyclerView() = with(binding.waitingRecyclerView) {
        adapter = this@ChoiceWaitingView.adapter
        layoutManager = LinearLayoutManager(context)
        // With no animator, the full resets from submitItems redraw without item animations.
        itemAnimator = null
        addItemDecoration(SpaceItemDecoration(RecyclerView.VERTICAL, 8))
    }

    fun refreshIfVisible() {
        // INVISIBLE and GONE both skip the refresh.
        if (visibility == VISIBLE) {
            viewModel.refresh()
        }
    }

    /** The choice countdown's seconds left: at 0 the waiting list loads again (while shown). */
    fun setCount(count: Int?) {
        // Null and nonzero values do nothing: a count of 3 is ignored, 0 triggers
        // refreshIfVisible.
        if (count == 0) refreshIfVisible()
    }

    companion object {
        /**
         * Loading disables the root view, and both Success and Failure enable it again, so a
         * finished request always leaves it usable.
         */
        private fun onStateChanged(view: ChoiceWaitingView, state: ViewState<Choice.ChoiceMore>) {
            when (state) {
                is ViewState.Loading -> view.binding.root.isEnabled = false
                is ViewState.Success -> {
                    view.binding.root.isEnabled = true
                    state.data.let { more ->

                        // 알림이 있으면 다이얼로그 표시
                        more.alert?.let { alert ->
                            val context = view.context
                            // Null title or message becomes an empty string, so the dialog still
                            // shows with the missing part blank.
                            val title = alert.title ?: ""
                            val message = alert.message ?: ""
                            val dialogHelper = DialogHelper.instance
                            val current = dialogHelper.dialog
                            // DialogHelper tracks a single dialog, so a visible one is dismissed
                            // before the new alert replaces it.
                            if (current != null && current.isShowing) {
                                current.dismiss()
                            }
                            // The confirm button's listener is empty; pressing it only closes the
                            // dialog, as AlertDialog buttons do by default.
                            val dialog = AlertDialog.Builder(
                                context
                            )
                                .setTitle(title)
                                .setMessage(message)
                                .setPositiveButton(
                                    context.getString(R.string.confirm)
                                ) { _, _ ->

                                }.create()
                            // Stored before showing so that the next alert can find and dismiss
                            // this one.
                            dialogHelper.dialog = dialog
                            DialogHelper.showDialogSafely(dialog)
                        }

                        // Every status, CHOICE or any other, is passed on to the view model with a
                        // null second argument.
                        when (more.status) {
                            ChoiceStatusCode.CHOICE -> {
                                view.viewModel.onStatusChanged(more.status, null)
                            }
                            else -> {
                                view.viewModel.onStatusChanged(more.status, null)
                            }
                        }
                    }
                }
                is ViewState.Failure -> {
                    view.binding.root.isEnabled = true
                    // Payment-required failures show their own details; other failures show the
                    // throwable's message, or the generic server error string when it has none.
                    when (val throwable = state.throwable) {
                        is HttpPaymentRequiredException -> {
                            throwable.details.show(view.context)
                        }
                        else -> {
                            val message = throwable.message ?: view.context.getString(R.string.common_server_response_error)
                            DialogHelper.instance.showMessage(view.context, message)
                        }
                    }
                }
            }
        }

        private fun submitItems(
            view: ChoiceWaitingView,
            items: MutableList<ChoiceListItem>
        ) {
            // The adapter's own list is changed in place, cleared and then refilled, followed by a
            // full refresh; an empty input leaves the list empty.
            view.adapter.items.apply {
                clear()
                addAll(items)
                view.adapter.notifyDataSetChanged()
            }
        }
    }
}
