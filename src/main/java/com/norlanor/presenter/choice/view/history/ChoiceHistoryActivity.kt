/*
 * Shows a three-column grid of choice-history entries supplied by ChoiceHistoryViewModel, and
 * turns the view model's events into screens and dialogs. onCreate sets up the binding, the
 * toolbar with an up arrow, and the grid, then subscribes to the view model's LiveData streams, so
 * the binding exists before any observer can touch it. Scrolling asks the view model for further
 * pages, row clicks come back as events that open a profile or show a dialog, and the toolbar home
 * button closes the screen.
 */
package com.norlanor.presenter.choice.view.history

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.DorvaLia.R
import com.DorvaLia.databinding.ActivityChoiceHistoryBinding
import com.norlanor.presenter.choice.view.history.ChoiceHistoryViewModel.ChoiceHistoryEvent
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.BaseActivity
import unnamed.ChoiceHistoryAdapter
import unnamed.EndlessScrollListener
import unnamed.GridSpacingDecoration
import unnamed.HistoryItem
import unnamed.ProfileActivityContract
import unnamed.ProfileArgs
import unnamed.ViewState
import unnamed.YouveUsedAllYourMessagesDialog
import unnamed.applyBarInsets
import unnamed.show

class ChoiceHistoryActivity : BaseActivity() {

    /**
     * The viewModels delegate keeps one instance across configuration changes, and that instance's
     * init starts the first refresh, so the activity never calls a load itself.
     */
    private val viewModel by viewModels<ChoiceHistoryViewModel>()
    private lateinit var binding : ActivityChoiceHistoryBinding
    private val adapter by lazy { ChoiceHistoryAdapter() }
    /**
     * Each onLoadMore asks for the next page; loadHistory(false) returns at once when the view
     * model holds no next-page token, so triggers after the last page fetch nothing.
     */
    private val loadMoreListener = object : EndlessScrollListener(1){

        override fun onLoadMore() {
            viewModel.loadHistory(false)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the observers below are registered, because onRefreshStateChanged reads
        // binding.historyItemList.
        binding = ActivityChoiceHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyBarInsets()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_left)
        }

        binding.historyItemList.apply {
            // With the default span size lookup every item takes one of the three columns; caching
            // span indexes spares recomputing them while scrolling.
            val layoutManager = GridLayoutManager(this@ChoiceHistoryActivity, 3)
            layoutManager.spanSizeLookup.isSpanIndexCacheEnabled = true
            this.layoutManager = layoutManager
            // Without an item animator, replacing the adapter's items shows no change animations.
            itemAnimator = null
            adapter = this@ChoiceHistoryActivity.adapter
            addOnScrollListener(loadMoreListener)
            addItemDecoration(GridSpacingDecoration())
        }

        viewModel.queryLive.observe(this, ::onQueryChanged)
        viewModel.items.observe(this, ::onListChanged)
        viewModel.events.observe(this, ::onEvent)
        viewModel.loadState.observe(this, ::onloadStateChanged)
        viewModel.refreshState.observe(this, ::onRefreshStateChanged)

        lifecycleScope.launch {
            viewModel.pendingJob.collect {
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onQueryChanged(query : String){

    }

    private fun onListChanged(list : List<HistoryItem>){
        // The view model starts with an empty list, so this skips that first emission; any empty
        // list leaves the adapter's current rows in place.
        if (list.isEmpty()) return

        //뷰모델의 목록을 최신화
        adapter.items = list
    }

    private fun onEvent(event: ChoiceHistoryEvent){
        when(event){
            is ChoiceHistoryEvent.OpenProfileActivity -> {
                // The profile screen gets only the user index from the event; the first
                // ProfileArgs value is passed as null.
                startActivity(ProfileActivityContract.createIntent(this, ProfileArgs(null, event.userIdx)))
            }
            is ChoiceHistoryEvent.ShowCandyNotEnoughDialog -> {
                event.candyNotEnoughResponseData.show(this)
            }
            is ChoiceHistoryEvent.ShowAlertDialog -> {
                // Every ShowAlertDialog event opens this dialog, whatever throwable the event
                // carries.
                YouveUsedAllYourMessagesDialog.show(supportFragmentManager)
            }
        }
    }

    private fun onloadStateChanged(state : ViewState<Unit>){

    }

    private fun onRefreshStateChanged(state : ViewState<Unit>){
        when(state){
            is ViewState.Loading -> {

            }
            else -> {
                // Any state other than Loading scrolls the grid back to the first item.
                binding.historyItemList.smoothScrollToPosition(0)
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so it also fires when returning from a profile opened here.
        AnalyticsTracker.logScreenName("choice_connect_list")
    }
}
