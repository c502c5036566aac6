/*
 * Shows the voice list held by the ChatSession view model in a pull-to-refresh, endlessly
 * scrolling RecyclerView. onCreate reads the story index and profile flag from the intent, wires
 * the click streams and LiveData observers, then calls refresh to load the first page. The scroll
 * listener fetches later pages from the repository and appends them through the view model.
 * Progress, errors and deletion travel as UiEvent values posted to uiEvent, which the observer
 * turns into view changes. Rx subscriptions go into the view model's compositeDisposable, and
 * viewModel.dispose is called in onDestroy.
 */
package com.norlanor.presenter.voicemessage.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.norlanor.view.WrapLinearLayoutManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import unnamed.ActivityMyVoiceMessageBinding
import unnamed.ChatSession
import unnamed.EndlessScrollListener
import unnamed.MyVoiceAdapter
import unnamed.ProfileActivityContract
import unnamed.ProfileArgs
import unnamed.RxErrorHandler
import unnamed.VoiceMessageActivityBase
import unnamed.ViewInsets

class MyVoiceMessageActivity : VoiceMessageActivityBase() {
    override val navigationBarStyle: SystemBarStyle
        get() = SystemBarStyle.dark(0)
    override val statusBarStyle: SystemBarStyle
        get() = SystemBarStyle.dark(0)

    lateinit var binding: ActivityMyVoiceMessageBinding

    /**
     * Obtained through viewModels(), so the activity's own ViewModelStore holds it and it outlives
     * configuration changes.
     */
    private val viewModel: ChatSession by viewModels()

    /**
     * Lazy, so the adapter is first built in onCreate when it is attached to the RecyclerView.
     */
    private val adapter: MyVoiceAdapter by lazy {
        MyVoiceAdapter(viewModel)
    }

    // Scrolls back to the top first; finishes only when the list is already at the top.
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible (an
            // empty list), so back then finishes like at the top.
            val firstVisibleItemPosition = when (val lm = binding.myVoiceMessageItemContainer.layoutManager) {
                is LinearLayoutManager -> lm.findFirstCompletelyVisibleItemPosition()
                else -> null
            }
            // If the first fully visible item is at 5, back scrolls to 0 and the screen stays
            // open. A second back press then sees 0 and finishes.
            if (firstVisibleItemPosition != null && firstVisibleItemPosition > 0) {
                binding.myVoiceMessageItemContainer.scrollToPosition(0)
            } else {
                finish()
            }

        }
    }

    /**
     * postValue can be called from any thread. The uiEvent observer in onCreate maps each value to
     * progress, result or error handling.
     */
    enum class UiEvent {
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        VOICE_DELETE,
        NETWORK_ERROR,
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the list when returning from request 1003.
        if (requestCode == 1003) {
            viewModel.refresh()
        }
    }

    private val scrollListener = object : EndlessScrollListener(1) {
        override fun onLoadMore() {
            // No page is requested while a pull-to-refresh runs, while no voice index or
            // pagination is known, or while another page load is still in flight.
            val refreshing = binding.myVoiceMessageRefreshLayout.isRefreshing
            if (refreshing) return
            val loadingValue = viewModel.isLoading
            val mySelVc = (viewModel.myVoice.value?.voice?.voiceIdx) ?: return
            val nextIdx = viewModel.pagination.value ?: return
            if (loadingValue.get()) return
            // The loading flag is set before the request and cleared in doAfterTerminate, which
            // keeps scroll callbacks from starting overlapping page requests.
            loadingValue.set(true)

            viewModel.uiEvent.postValue(UiEvent.SHOW_PROGRESS)

            // The request takes the voice's voiceIdx plus the nextIdx and limit from the current
            // pagination.
            viewModel.repository.getMyVoiceList(
                mySelVc,
                nextIdx.nextIdx,
                nextIdx.limit
            )
                .onErrorResumeNext { t: Throwable ->
                    Single.error(t)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it -> it != null }
                .map { response ->
                    response.reactionList to response.nextPage
                }
                .doAfterTerminate {
                    // doAfterTerminate runs after success, error, or an empty result from the null
                    // filter, so the flag and the progress view are reset on every path.
                    loadingValue.set(false)
                    viewModel.uiEvent.postValue(UiEvent.HIDE_PROGRESS)
                }
                .subscribe({ (voiceList, voiceListPagination) ->
                    viewModel.appendVoices(voiceList, voiceListPagination)
                }, { viewModel.uiEvent.postValue(UiEvent.NETWORK_ERROR) })
                .apply { viewModel.compositeDisposable.add(this) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyVoiceMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewInsets.applyPadding(binding.root, 0, 3)
        // Falls back to -1 when the story index extra is missing, and to 0 for profile_open.
        viewModel.voiceStoryIdx.value = intent.getIntExtra("voice_story_idx", -1)
        viewModel.profileOpen = intent.getIntExtra("profile_open", 0)

        // Registered with this activity as the lifecycle owner, so the callback only takes part
        // while the activity is at least started.
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        with(binding) {
            myVoiceMessageRefreshLayout.setOnRefreshListener { viewModel.refresh() }
            viewModel.compositeDisposable.add(
                binding.myVoiceMessageBack.clicks()
                    .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(
                        { finish() },
                        RxErrorHandler.Logging()
                    )
            )

            viewModel.compositeDisposable.add(
                binding.myVoiceMessageDelete.clicks()
                    .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe({
                        // The delete button only posts VOICE_DELETE, and its observer sets
                        // RESULT_OK for the calling screen.
                        viewModel.uiEvent.postValue(UiEvent.VOICE_DELETE)
                    }, RxErrorHandler.Logging())
            )


            myVoiceMessageItemContainer.run {
                layoutManager = WrapLinearLayoutManager(RecyclerView.VERTICAL)
                adapter = this@MyVoiceMessageActivity.adapter
                // With no item animator, inserts, removals and in-place updates appear without
                // animation.
                itemAnimator = null
                addOnScrollListener(scrollListener)
            }

            with(viewModel) {
                myVoice.observe(this@MyVoiceMessageActivity) {
                    adapter.submitList(it.voiceList)
                }
                reaction.observe(this@MyVoiceMessageActivity) {
                    // Updates only the matching item's like count and like status, found by
                    // voiceIdx.
                    adapter.notifyItemMyVoiceMyReaction(it.voiceIdx, it.likeCnt, it.myLikeStatus)
                }
                uiEvent.observe(this@MyVoiceMessageActivity) {
                    when (it) {
                        UiEvent.SHOW_PROGRESS -> {
                            binding.myVoiceMessageWaiting.visibility = View.VISIBLE
                        }
                        UiEvent.HIDE_PROGRESS -> {
                            binding.myVoiceMessageWaiting.visibility = View.GONE
                            // HIDE_PROGRESS also stops the pull-to-refresh spinner, so one event
                            // ends both the page load and the refresh indicators.
                            binding.myVoiceMessageRefreshLayout.isRefreshing = false
                        }
                        UiEvent.VOICE_DELETE -> {
                            setResult(RESULT_OK)
                        }
                        UiEvent.NETWORK_ERROR -> {
                            binding.myVoiceMessageWaiting.visibility = View.GONE
                            binding.myVoiceMessageRefreshLayout.isRefreshing = false
                        }
                        else -> Unit
                    }
                }

                action.observe(this@MyVoiceMessageActivity) {
                    // Each emitted value is a function, and it runs here on the main thread in the
                    // activity's context.
                    it()
                }

                toastMessage.observe(this@MyVoiceMessageActivity) {
                    Toast.makeText(this@MyVoiceMessageActivity, it, Toast.LENGTH_SHORT).show()
                }

                dataChanged.observe(this@MyVoiceMessageActivity) {
                    adapter.notifyDataSetChanged()
                }
                updatedVoice.observe(this@MyVoiceMessageActivity) {
                    adapter.notifyItemMyVoiceData(it)
                }
                deletedVoice.observe(this@MyVoiceMessageActivity) {
                    adapter.remove(it)
                }
                // A reacting member's profile; the list reloads when it closes (request 1003).
                profileClicks.observe(this@MyVoiceMessageActivity) {
                    startActivityForResult(ProfileActivityContract.createIntent(this@MyVoiceMessageActivity, ProfileArgs("your_voice_mine", it.idx)), 1003)
                }
                // The first load starts only after the observers, scroll listener and adapter are
                // in place.
                refresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
    }

    override fun onStart() {
        super.onStart()
        // Keep the screen on while this screen is visible.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        // This undoes the flag set in onStart once the screen is no longer visible, then tells the
        // view model to stop.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel.stop()
    }
}
