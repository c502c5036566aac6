/*
 * Shows the choice list in a vertical RecyclerView and keeps it in step with ChoiceViewModel's
 * LiveData streams. The view model comes from the hosting activity's ViewModelStore, so it is the
 * instance scoped to that activity, and the adapter is built from that same view model. The init
 * block inflates the layout, builds the binding, then registers five observers whose handlers live
 * in the companion object and receive this view explicitly. Select results and timer updates all
 * target adapter position DEFAULT_INDEX, while list updates replace the adapter's items wholesale.
 * The context must be a LifecycleOwner, and ActivityUtils must resolve a ComponentActivity, or the
 * casts throw.
 */
package com.norlanor.presenter.choice.view.select

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.dorvalia.data.entity.choice.ChoiceStatusCode
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.net.HttpURLConnection
import androidx.activity.ComponentActivity as BaseActivity4
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.ActivityUtils
import unnamed.BaseView
import unnamed.Toaster
import unnamed.ChoiceSelectViewAdapter
import unnamed.ChoiceListItem
import unnamed.ChoiceSelectResult
import unnamed.ChoiceTimerPayload
import unnamed.SelectHolder
import unnamed.ChoiceViewModel
import unnamed.FeatureFlagHolder
import unnamed.CountdownEvent
import unnamed.ViewLookup
import unnamed.ViewChoiceSelectBinding
import unnamed.ViewModelLazyDelegate
import unnamed.applyIoMainSingle

class ChoiceSelectView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?
) : BaseView(context, attr, 0) {

    // The hosting activity is resolved lazily, only when the view model is first needed
    private val viewModel: ChoiceViewModel by run {
        // LazyThreadSafetyMode.NONE skips locking; the activity lookup runs once, on whichever of
        // the three lambdas below is invoked first, and the result is reused by the other two.
        val owner = lazy(LazyThreadSafetyMode.NONE) {
            ActivityUtils.findActivity(this.context) as BaseActivity4
        }
        // Store, factory and creation extras all come from the activity, so every view using this
        // delegate in that activity gets the same ChoiceViewModel.
        ViewModelLazyDelegate(
            ChoiceViewModel::class,
            { owner.value.viewModelStore },
            { owner.value.defaultViewModelProviderFactory },
            { (owner.value as? BaseActivity4)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
        )
    }

    private val adapter: ChoiceSelectViewAdapter by lazy {
        ChoiceSelectViewAdapter(viewModel)
    }

    val binding: ViewChoiceSelectBinding

    init {
        // Inflating with this as the root attaches the layout's children directly to this view.
        LayoutInflater.from(context).inflate(R.layout.view_choice_select, this)
        val recyclerView =
            ViewLookup.findChildViewById(R.id.view_choice_select_recyclerview, this) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(R.id.view_choice_select_recyclerview)
                )
        // binding must be assigned before the observers below, because LiveData can deliver a held
        // value immediately when the owner is already started, and the handlers read
        // binding.recyclerView.
        binding = ViewChoiceSelectBinding(this, recyclerView)

        val owner = this.context as LifecycleOwner
        viewModel.selectResultView.observe(owner, Observer { onSelectResult(this, it) })
        viewModel.reloadEventsView.observe(owner, Observer { onTimerUpdated(this, it) })
        // A null countdown event stays null, so onTimerRefresh returns without touching the
        // adapter.
        viewModel.countdownEventsView.observe(owner, Observer { onTimerRefresh(this, it?.let(::ChoiceTimerPayload)) })
        // Both this stream and choiceViewState feed onItemsChanged, so whichever emits last
        // decides the list; choiceViewState is wrapped as a one-element list of its data.
        viewModel.dialogStateView.observe(owner, Observer { onItemsChanged(this, it) })
        viewModel.choiceViewState.observe(owner, Observer { onItemsChanged(this, it?.let { state -> listOf(state.data) }) })
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // With no item animator, the frequent notifyItemChanged timer payloads redraw in place
        // instead of running change animations.
        recyclerView.itemAnimator = null
    }

    /**
     * Must be set before a select result without a modal arrives, since those branches call
     * toaster.show.
     */
    lateinit var toaster: Toaster

    /** The choice page to show, (position, count): the list moves to that position. */
    fun setPage(page: Pair<Int, Int>?) {
        page ?: return
        // Only the position is read; the count half of the pair is ignored.
        binding.recyclerView.scrollToPosition(page.first)
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        @JvmStatic
        private fun onSelectResult(view: ChoiceSelectView, result: ChoiceSelectResult?) {
            result ?: return
            val user = result.user
            val selectResult = result.selectResult
            val idx = user.idx
            val isFlagOn = FeatureFlagHolder.sharedCache.value.isEnabled()
            val modalType = selectResult.modalType ?: ""
            // A modal takes priority over any toast. With a modal, the feature flag picks the
            // path: flag on pushes (modalType, idx, point) to requestSubject, flag off fetches the
            // choice directly. Without a modal, point 30 shows the coin toast with 30, and point 0
            // shows the plain sent message.
            when {
                isFlagOn && selectResult.hasModal() -> {
                    view.viewModel.requestSubject.onNext(Triple(modalType, idx, selectResult.point))
                }
                !isFlagOn && selectResult.hasModal() -> {
                    val viewModel = view.viewModel
                    // The subscription is added to the view model's disposables, so its lifetime
                    // follows the view model, not this view.
                    viewModel.disposables += viewModel.choiceRepository.requestChoice(idx, modalType)
                        .applyIoMainSingle()
                        .subscribeBy(
                            onError = {},
                            onSuccess = { viewModel.onModalLoaded(it) }
                        )
                }
                selectResult.point > 0 -> {
                    view.toaster.show(view.context.getString(R.string.view_get_coin_msg, selectResult.point), imgType = "coin")
                }
                else -> {
                    view.toaster.show(view.context.getString(R.string.popup_send_choice))
                }
            }
            // Returns null when position 0 is not laid out, and the is-check then skips the status
            // update.
            val holder = view.binding.recyclerView.findViewHolderForLayoutPosition(DEFAULT_INDEX)
            if (holder is SelectHolder) {
                // A 2xx code sets the returned status, or EMPTY when absent. 409 sets RELOAD. Any
                // other code, for example 500, stops both profile animations and hides their
                // progress views.
                if (selectResult.code in 200..299)
                    holder.setStatus(selectResult.status ?: ChoiceStatusCode.EMPTY)
                else if (selectResult.code == HttpURLConnection.HTTP_CONFLICT)
                    holder.setStatus(ChoiceStatusCode.RELOAD)
                else {
                    val first = holder.profileViews.first
                    first.isAnimating.set(false)
                    first.binding.progressView.visibility = View.INVISIBLE
                    val second = holder.profileViews.second
                    second.isAnimating.set(false)
                    second.binding.progressView.visibility = View.INVISIBLE
                }
            }
        }

        @JvmStatic
        private fun onTimerUpdated(view: ChoiceSelectView, time: CountdownEvent<Int>?) {
            // RecyclerView throws if notified while computing a layout, so the tick is dropped in
            // that case rather than queued.
            if (view.binding.recyclerView.isComputingLayout.not()) {
                val adapter = view.adapter
                val payload = ChoiceTimerPayload(time!!)
                try {
                    adapter.notifyItemChanged(DEFAULT_INDEX, payload)
                } catch (e: Exception) {
                    // Any exception from the notify is logged to Crashlytics with a fallback text
                    // when it has no message.
                    FirebaseCrashlytics.getInstance()
                        .log(e.message ?: "choice select setTimer error")
                }
            }
        }

        @JvmStatic
        private fun onTimerRefresh(view: ChoiceSelectView, payload: ChoiceTimerPayload?) {
            // Unlike onTimerUpdated, this path does not check isComputingLayout; an exception from
            // notifyItemChanged is caught and logged instead.
            payload ?: return
            try {
                view.adapter.notifyItemChanged(DEFAULT_INDEX, ChoiceTimerPayload(payload.value))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .log(e.message ?: "choice select setTimer error")
            }
        }

        @JvmStatic
        private fun onItemsChanged(view: ChoiceSelectView, items: List<ChoiceListItem>?) {
            // The list is replaced, not merged, and notifyDataSetChanged rebinds every visible
            // holder.
            items ?: return
            view.adapter.run {
                this.items = items
                notifyDataSetChanged()
            }
        }
    }
}
