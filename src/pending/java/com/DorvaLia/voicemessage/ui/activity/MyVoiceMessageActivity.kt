/*
 * Shows a list of voice messages for one story, with pull-to-refresh, paging on scroll, throttled
 * back and delete buttons, and LiveData observers that push view-model state to the views.
 * onCreate reads the story index and profile flag from the intent, wires the views and observers,
 * then starts the first load. The scroll listener fetches later pages from the repository using
 * the view model's pagination value and loading flag. Every Rx subscription goes into the view
 * model's disposables, and the keep-screen-on flag is held only between onStart and onStop.
 */
package com.DorvaLia.voicemessage.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.MyVoiceMessageActivityBinding
import com.norlanor.view.WrapLinearLayoutManager
import unnamed.BaseActivity
import viewmodel.ErrorLogger
import viewmodel.NonEmptyFilter
import unnamed.ItemMapper
import viewmodel.ResultConsumer
import viewmodel.ErrorConsumer
import viewmodel.MyVoiceMessageViewModel
import viewmodel.VoiceMessageViewModelFactory
import viewmodel.AfterTerminateAction
import rx.ItemFilter
import rx.RxViewClicks
import rx.RxViewClicks.ClickErrorConsumer
import rx.ErrorHandler
import handlers.DeleteObserver
import handlers.ItemsObserver
import handlers.ErrorObserver
import handlers.DeletedObserver
import handlers.PaginationObserver
import handlers.ToastObserver
import unnamed.BackClickListener
import handlers.DeleteClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import rxconsumers.IndexedConsumer
import rxconsumers.IndexedErrorConsumer
import adapters.VoiceMessageAdapter
import rxmappers.IndexedFunction
import pagination.PaginationScrollListener
import rxfunctions.ErrorResumer

class MyVoiceMessageActivity : BaseActivity() {

    /**
     * Built on first use through the factory, so the activity gets a view model scoped to it by
     * ViewModelProviders rather than a new one on each access.
     */
    private val viewModel: MyVoiceMessageViewModel by lazy {
        ViewModelProviders.of(this, VoiceMessageViewModelFactory())[MyVoiceMessageViewModel::class.java]
    }

    /**
     * Assigned in onCreate; loadMore and onBackPressed read it, so they must not run before
     * onCreate.
     */
    private lateinit var binding: MyVoiceMessageActivityBinding

    private val adapter by lazy { VoiceMessageAdapter(viewModel) }

    /**
     * The argument 1 is passed to the base scroll listener as given; loadMore runs when that
     * listener asks for more items.
     */
    private val paginationListener = object : PaginationScrollListener(1) {
        override fun loadMore() {
            // No paging while a pull-to-refresh is running
            if (binding.myVoiceMessageRefreshLayout.isRefreshing) return

            // Needs both a selected story id and a pagination value; if either is null, nothing is
            // fetched.
            val id = viewModel.listState.value?.story?.id() ?: return
            val limit = viewModel.pagination.value ?: return
            // The loading flag is set before the request, so repeated scroll callbacks start at
            // most one fetch until the flag is cleared again.
            if (!viewModel.loading.get()) {
                viewModel.loading.set(true)

                viewModel.progress.postValue(UiEvent.SHOW_PROGRESS)
                // Asks for limit.limit items starting at limit.nextIdx. Errors are replaced
                // through ErrorResumer, and results are moved to the main thread, filtered, mapped
                // and handed to consumers that update the view model. The after-terminate action
                // then receives the view model.
                viewModel.disposables.add(
                    viewModel.repository.fetch(id, limit.nextIdx, limit.limit)
                        .onErrorResumeNext(ErrorResumer(25, ErrorLogger))
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(ItemFilter(2, NonEmptyFilter))
                        .map(IndexedFunction(7, ItemMapper))
                        .doAfterTerminate(AfterTerminateAction(viewModel, 0))
                        .subscribe(
                            IndexedConsumer(8, ResultConsumer(viewModel)),
                            IndexedErrorConsumer(14, ErrorConsumer(viewModel))
                        )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyVoiceMessageActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // When the intent lacks these extras, the story index defaults to -1 and profile_open to
        // 0.
        viewModel.selectedStoryIdx.value = intent.getIntExtra("voice_story_idx", -1)
        viewModel.profileOpen = intent.getIntExtra("profile_open", 0)
        with(binding) {
            myVoiceMessageRefreshLayout.setOnRefreshListener { viewModel.refresh() }
            // throttleFirst passes the first click and drops further clicks for 500 ms, so a
            // double tap triggers the handler only once.
            viewModel.disposables.add(
                RxViewClicks.clicks(myVoiceMessageBack)
                    .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(
                        BackClickListener(this@MyVoiceMessageActivity),
                        ClickErrorConsumer(ErrorHandler)
                    )
            )
            viewModel.disposables.add(
                RxViewClicks.clicks(myVoiceMessageDelete)
                    .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(
                        DeleteClickListener(this@MyVoiceMessageActivity),
                        ClickErrorConsumer(ErrorHandler)
                    )
            )
            myVoiceMessageItemContainer.layoutManager = WrapLinearLayoutManager()
            myVoiceMessageItemContainer.adapter = adapter
            // With no item animator, list changes appear without animation.
            myVoiceMessageItemContainer.itemAnimator = null
            myVoiceMessageItemContainer.addOnScrollListener(paginationListener)
        }
        with(viewModel) {
            // Each handler is wrapped so that it can be registered as a LiveData Observer tied to
            // this activity's lifecycle.
            listState.observe(this@MyVoiceMessageActivity, ViewObserverWrapper(VoiceListObserver(this@MyVoiceMessageActivity)))
            items.observe(this@MyVoiceMessageActivity, ViewObserverWrapper(ItemsObserver(this@MyVoiceMessageActivity)))
            progress.observe(this@MyVoiceMessageActivity, ViewObserverWrapper(ProgressObserver(this@MyVoiceMessageActivity)))
            pageLoaded.observe(this@MyVoiceMessageActivity, ViewObserverWrapper(PaginationObserver(this@MyVoiceMessageActivity)))
            error.observe(this@MyVoiceMessageActivity, ViewObserverWrapper(ErrorObserver(this@MyVoiceMessageActivity)))
            deleted.observe(this@MyVoiceMessageActivity, ViewObserverWrapper(DeleteObserver(this@MyVoiceMessageActivity)))
            toast.observe(this@MyVoiceMessageActivity, ViewObserverWrapper(DeletedObserver(this@MyVoiceMessageActivity)))
            message.observe(this@MyVoiceMessageActivity, ViewObserverWrapper(ToastObserver(this@MyVoiceMessageActivity)))
        }
        // The first load starts only after all observers are registered.
        viewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear runs only when the activity is destroyed, while stop runs on every onStop.
        viewModel.clear()
    }

    override fun onStart() {
        super.onStart()
        // Keeps the screen on only while the activity is visible; onStop clears the flag.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel.stop()
    }

    override fun onBackPressed() {
        // If the layout manager is not a LinearLayoutManager, position is null and the default
        // back handling runs.
        val manager = binding.myVoiceMessageItemContainer.layoutManager as? LinearLayoutManager
        val position = manager?.findFirstVisibleItemPosition()
        // Scroll back to the top first, leave only when already there
        if (position != null && position > 0) {
            binding.myVoiceMessageItemContainer.scrollToPosition(0)
            return
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for REQUEST_CODE reload the list, whatever the result code; other request
        // codes are ignored.
        when (requestCode) {
            REQUEST_CODE -> viewModel.refresh()
        }
    }

    enum class UiEvent {
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        VOICE_DELETE,
        NETWORK_ERROR
    }

    /**
     * Two wrappers count as equal when they hold equal functions, and hashCode follows the same
     * function, so equal wrappers hash alike.
     */
    private class ViewObserverWrapper<T>(val observer: (T) -> Unit) : Observer<T> {
        override fun onChanged(t: T) = observer(t)

        override fun equals(other: Any?) = other is ViewObserverWrapper<*> && other.observer == observer

        override fun hashCode() = observer.hashCode()
    }

    companion object {

        private const val REQUEST_CODE = 1003
    }
}
