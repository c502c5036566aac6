/*
 * Shows the comments of one feed in a RecyclerView and lets the user post new ones. onCreate binds
 * the views by hand, reads the feed, owner, highlight and photo-book extras written by
 * IntentBuilder, configures the adapter, and asks CommentViewModel to load comments. The view
 * model reports back through showComments or onCommentWritten. showComments keeps the loaded list
 * in comments and wraps it in a single-page PagedList backed by CommentDataSource. When a child
 * screen returns a blocked user, onActivityResult removes that user's comments and rebuilds the
 * list, and finish reports the feed index and the remaining comment count to the caller.
 */
package com.norlanor.presenter.sologram.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.ContiguousPagedList
import androidx.paging.LegacyPagingSource
import androidx.paging.PagedList
import androidx.paging.PagingSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import com.norlanor.presenter.sologram.main.SologramMainActivity
import java.util.ArrayList
import java.util.Vector
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import androidx.viewbinding.ViewBindings
import unnamed.AppBarBinding
import unnamed.CommentAdapter
import unnamed.CommentDataSource
import unnamed.CommentViewModel
import unnamed.Errors
import unnamed.FeatureFlagState
import unnamed.LayoutInflaterProvider
import unnamed.ListViewBindings
import unnamed.sharedCache
import unnamed.StackedActivity
import unnamed.ViewModelInitializer
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import unnamed.applyWindowInsets

class SologramCommentActivity : StackedActivity() {

    private val viewModel: CommentViewModel by lazy(ViewModelInitializer(this@SologramCommentActivity))
    private val adapter = CommentAdapter(CommentAdapter.DIFF_CALLBACK)
    private lateinit var binding: ListViewBindings
    /**
     * Stays -1 until onCreate reads the intent, and onCreate throws if it is still negative, so
     * the later methods always see a feed index of zero or more.
     */
    private var feedIdx = -1
    private var ownerIdx = -1
    private var isPhotoBookRoot = false
    /**
     * A value of -1 means there is no comment to centre on, and onCreate then chooses loadComments
     * instead of loadCommentsAround.
     */
    private var highlightIdx: Int = -1
    /**
     * Holds the list last shown, which is the source for the count in finish and for the
     * blocked-user filter in onActivityResult.
     */
    private val comments = Vector<SologramEntity.Comment>()
    private val loading = AtomicBoolean(false)

    /**
     * The result is always RESULT_OK; for example, 12 loaded comments minus 3 from a blocked user
     * reports comment_count 11.
     */
    override fun finish() {
        val data = Intent()
                .putExtra("feed_idx", feedIdx)
                .putExtra("comment_count", comments.count())
        setResult(Activity.RESULT_OK, data)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only this request code combined with the photo-book finish result is handled. A user_idx
        // that is absent or 0 counts as no user and returns without changes.
        if (requestCode == 1938 && resultCode == SologramMainActivity.RESULT_CODE_FINISH_PHOTOBOOK_WITH_USER && data != null) {
            val blockedUserIdx = data.getIntExtra("user_idx", 0)
                    .takeIf { idx -> idx != 0 }
                    ?: return

            // Drop every comment written by the blocked user and keep the rest
            val remaining = ArrayList<SologramEntity.Comment>()
            val iterator = comments.iterator()
            while (iterator.hasNext()) {
                val comment = iterator.next()
                if (comment.userInfo.userIdx == blockedUserIdx) {
                    // Removing through the iterator shrinks the Vector itself, so finish later
                    // counts only the comments that were kept.
                    iterator.remove()
                    continue
                }
                remaining.add(comment)
            }

            // With none left, the list is emptied and the empty view shows.
            if (remaining.isEmpty()) {
                adapter.submitList(null)
                binding.emptyView.visibility = View.VISIBLE
                return
            }

            val dataSource = CommentDataSource(remaining, this, isPhotoBookRoot, feedIdx, ownerIdx)
            // The page size equals the number of remaining comments, so they all fit in one page;
            // for example, 7 remaining gives a page size of 7 alongside an initial load hint of
            // 20.
            val pageSize = remaining.size
            val configBuilder = PagedList.Config.Builder()
            configBuilder.setInitialLoadSizeHint(20)
            if (pageSize < 1) {
                Errors.illegalArgument("Page size must be a positive number")
                return
            }
            configBuilder.setPageSize(pageSize)
            configBuilder.setPrefetchDistance(5)
            val config = configBuilder.build()

            // Page events are posted to the main looper, and data is fetched on the two-thread
            // pool.
            val notifyDispatcher = MainThreadExecutor.asCoroutineDispatcher()
            val fetchDispatcher = BackgroundExecutor.asCoroutineDispatcher()
            val pagingSource = LegacyPagingSource(fetchDispatcher, dataSource)
            pagingSource.setPageSize(config.pageSize)

            // Load the first page synchronously before handing the list to the adapter
            val refreshParams = PagingSource.LoadParams.Refresh<Int>(null, config.initialLoadSizeHint, config.enablePlaceholders)
            // runBlocking holds the current thread until the first page is loaded, so the list
            // already has its first page when the adapter receives it.
            val initialPage = runBlocking(EmptyCoroutineContext) { pagingSource.load(refreshParams) } as PagingSource.LoadResult.Page<Int, SologramEntity.Comment>
            // The paged list starts from that already-loaded page, and any further loads are
            // launched in GlobalScope.
            val pagedList = ContiguousPagedList(pagingSource, GlobalScope, notifyDispatcher, fetchDispatcher, null, config, initialPage, null)
            adapter.submitList(pagedList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_sologram_comment, null, false)
        // Each step updates missingId before its lookup, so a failure names the first view that
        // was not found.
        var missingId = R.id.sologram_comment_add
        val bound: ListViewBindings? = run {
            val addView = ViewBindings.findChildViewById<View>(root, R.id.sologram_comment_add) as TextView? ?: return@run null
            missingId = R.id.sologram_comment_add_parent
            if (ViewBindings.findChildViewById<View>(root, R.id.sologram_comment_add_parent) as ConstraintLayout? == null) return@run null
            missingId = R.id.sologram_comment_appbar
            val appBarView = ViewBindings.findChildViewById<View>(root, R.id.sologram_comment_appbar) ?: return@run null
            // The app bar is bound here, but the result is not stored in ListViewBindings.
            AppBarBinding.bind(appBarView)
            missingId = R.id.sologram_comment_edit
            val editText = ViewBindings.findChildViewById<View>(root, R.id.sologram_comment_edit) as EditText? ?: return@run null
            missingId = R.id.sologram_comment_empty_view
            val emptyView = ViewBindings.findChildViewById<View>(root, R.id.sologram_comment_empty_view) as TextView? ?: return@run null
            missingId = R.id.sologram_comment_list
            val listView = ViewBindings.findChildViewById<View>(root, R.id.sologram_comment_list) as RecyclerView? ?: return@run null
            ListViewBindings(root as ConstraintLayout, addView, editText, emptyView, listView)
        }
        if (bound == null) {
            // getResourceName gives the full "package:type/name" form of the missing ID for the
            // exception message.
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = bound
        setContentView(binding.root)
        binding.root.applyWindowInsets()
        initToolbar()
        setBarTitle(R.string.sologram_comment_title)

        // Missing extras fall back to -1 for the indexes and false for the photo-book flag.
        intent.getIntExtra("extra_feed_idx", -1).let {
            feedIdx = it
            highlightIdx = intent.getIntExtra("extra_highlight_idx", -1)

            isPhotoBookRoot = intent.getBooleanExtra("extra_is_photo_book_root", false)
            ownerIdx = intent.getIntExtra("extra_owner_idx", -1)
        }

        if (feedIdx < 0) {
            throw IllegalStateException("Please initialize feedIdx")
        }

        val layoutManager = object : LinearLayoutManager(this@SologramCommentActivity, LinearLayoutManager.VERTICAL, false) {
            // Swallows index errors raised during layout instead of crashing
            override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: IndexOutOfBoundsException) {
                    Log.e("", e.message ?: "unknown message", e)
                }
            }
        }
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = adapter.apply {
            // The adapter treats the viewer as the owner when the owner index from the intent
            // equals the cached user index.
            isOwner = ownerIdx == sharedCache.userIdx()
            isPhotoBookRoot = this@SologramCommentActivity.isPhotoBookRoot
            highlightIdx = this@SologramCommentActivity.highlightIdx
        }

        // A negative highlightIdx loads comments from the start; otherwise the view model loads
        // the comments around that comment index.
        when (highlightIdx < 0) {
            true -> viewModel.loadComments(feedIdx, null, this)
            false -> viewModel.loadCommentsAround(feedIdx, highlightIdx, this)
        }

        // The current text is sent as typed, and the box is cleared only later in
        // onCommentWritten.
        binding.addView.setOnClickListener { viewModel.writeComment(feedIdx, binding.editText.text.toString(), this) }
    }

    /** A comment this screen wrote is stored: the box empties and the list reloads around it. */
    fun onCommentWritten(comment: SologramEntity.Comment) {
        binding.editText.setText("")
        // Reloading around the new comment's index brings the list to that comment.
        viewModel.loadCommentsAround(feedIdx, comment.commentIdx, this)
    }

    /**
     * The loaded comments (CommentViewModel): kept for the result and the block filter above, shown as one page;
     * none shows the empty text.
     */
    fun showComments(loaded: List<SologramEntity.Comment>) {
        // The Vector is replaced before the empty check, so an empty result also sets the count in
        // finish to 0.
        comments.clear()
        comments.addAll(loaded)
        if (loaded.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            return
        }
        binding.emptyView.visibility = View.INVISIBLE
        // As in onActivityResult, the whole list is one page: with 30 comments, the page size is
        // 30.
        val config = PagedList.Config.Builder()
                .setInitialLoadSizeHint(20)
                .setPageSize(loaded.size)
                .setPrefetchDistance(5)
                .build()
        adapter.submitList(
                PagedList.Builder(CommentDataSource(ArrayList(loaded), this, isPhotoBookRoot, feedIdx, ownerIdx), config)
                        .setNotifyExecutor(MainThreadExecutor)
                        .setFetchExecutor(BackgroundExecutor)
                        .build()
        )
    }

    companion object IntentBuilder {
        /**
         * Called as SologramCommentActivity(context, ...). A null highlightIdx is stored as a null
         * extra, which getIntExtra reads back as its -1 default, so null means no highlight.
         */
        operator fun invoke(
                context: Context,
                feedIdx: Int,
                ownerIdx: Int,
                isPhotoBookRoot: Boolean,
                highlightIdx: Int?) = Intent(context, SologramCommentActivity::class.java)

                .putExtra("extra_feed_idx", feedIdx)
                .putExtra("extra_owner_idx", ownerIdx)
                .putExtra("extra_is_photo_book_root", isPhotoBookRoot)
                .putExtra("extra_highlight_idx", highlightIdx)

        object BackgroundExecutor : Executor {
            // This fixed pool of two threads belongs to the companion object, so every instance of
            // the screen shares it.
            val pool: ExecutorService = Executors.newFixedThreadPool(2)

            override fun execute(command: Runnable) {
                pool.execute(command)
            }
        }

        object MainThreadExecutor : Executor {
            /**
             * The handler is bound to the main looper, so posted commands run one after another on
             * the UI thread.
             */
            val handler = Handler(Looper.getMainLooper())

            override fun execute(command: Runnable) {
                handler.post(command)
            }
        }
    }
}
