/*
 * Shows a paged list of past chats that fills a RecyclerView from the view model. onCreate looks
 * up every required view by ID, failing at once if one is missing, and wraps them in a binding. It
 * then sets up the toolbar, list, infinite scroll and pull-to-refresh, and subscribes an observer
 * to each of the view model's LiveData streams. The binding and view model are shared by the
 * scroll listener, so the listener must not fire before onCreate has assigned the binding.
 */
package com.DorvaLia.facechat.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import c5.ActivityVoiceChatBinding
import com.DorvaLia.R
import unnamed.BaseActivity
import unnamed.ViewFinder
import h5.HistoryAdapter
import l3.GameStepClickListener
import l5.HistoryEventObserver
import l5.HistoryObserver
import l5.RefreshListener
import m5.HistoryViewModel
import m5.HistoryViewModelFactory
import v4.PermissionRequester
import z7.PaginationScrollListener

class FaceChatHistoryActivity : BaseActivity() {
    companion object {
        const val defaultCode = 0
    }

    /**
     * Assigned in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityVoiceChatBinding

    /**
     * Created on first access, which happens in onCreate when the adapter is built.
     * ViewModelProvider returns the same instance to this activity across configuration changes.
     */
    val viewModel : HistoryViewModel by lazy {
        ViewModelProvider(this, HistoryViewModelFactory()).get(HistoryViewModel::class.java)
    }

    private val permissionHelper by lazy {
        PermissionRequester(this)
    }

    val paginationListener = object : PaginationScrollListener(10) {
        override fun onLoadMore() {
            // Skips load-more while a pull-to-refresh is running, so a page load is not started on
            // top of a refresh.
            if(binding.refreshLayout.isRefreshing) return
            viewModel.loadMore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, so the root is attached only by setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_face_chat_history, null, false)
        // Each lookup throws with the resource name if the layout lacks the view, so a layout
        // mismatch fails at startup rather than on first use.
        val historyList = ViewFinder.findChildViewById(R.id.history_list, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.history_list))
        val historyToolbar = ViewFinder.findChildViewById(R.id.history_toolbar, view) as Toolbar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.history_toolbar))
        val noHistoryLayout = ViewFinder.findChildViewById(R.id.no_history_layout, view) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.no_history_layout))
        val refreshLayout = ViewFinder.findChildViewById(R.id.refresh_layout, view) as SwipeRefreshLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.refresh_layout))
        val titleView = ViewFinder.findChildViewById(R.id.title_1, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title_1))

        binding = ActivityVoiceChatBinding(view as ConstraintLayout, historyList, historyToolbar, noHistoryLayout,
            refreshLayout, titleView, 0)
        setContentView(binding.root)

        binding.historyToolbar.apply {
            setSupportActionBar(this)
            setTitleTextColor(ContextCompat.getColor(context, R.color.gray_828282))
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_nav_chevron_black)
            setNavigationOnClickListener(GameStepClickListener(this@FaceChatHistoryActivity, 14))
        }

        /* 채팅 */
        binding.apply {
            historyList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = HistoryAdapter(viewModel)
                // A null item animator turns off the default change and insert animations on the
                // list.
                itemAnimator = null
                // Scrolling drives paginationListener, which calls viewModel.loadMore unless a
                // refresh is showing.
                addOnScrollListener(paginationListener)
            }

            /* pull to refresh */
            refreshLayout.setOnRefreshListener(RefreshListener(historyList, this@FaceChatHistoryActivity, 0))
        }

        viewModel.apply {
            // Each observer is tied to this activity's lifecycle. It receives values only while
            // the activity is started and is removed on destroy.
            emptyState.observe(this@FaceChatHistoryActivity, HistoryObserver(this@FaceChatHistoryActivity, 0))

            loadingState.observe(this@FaceChatHistoryActivity, HistoryEventObserver(this@FaceChatHistoryActivity, 0))

            historyItems.observe(this@FaceChatHistoryActivity, HistoryObserver(this@FaceChatHistoryActivity, 1))

            clearEvent.observe(this@FaceChatHistoryActivity, HistoryEventObserver(this@FaceChatHistoryActivity, 1))

            insertEvent.observe(this@FaceChatHistoryActivity, HistoryObserver(this@FaceChatHistoryActivity, 2))

            changeEvent.observe(this@FaceChatHistoryActivity, HistoryEventObserver(this@FaceChatHistoryActivity, 2))

            updateEvent.observe(this@FaceChatHistoryActivity, HistoryObserver(this@FaceChatHistoryActivity, 3))

            errorEvent.observe(this@FaceChatHistoryActivity, HistoryEventObserver(this@FaceChatHistoryActivity, 3))
        }
    }
}
