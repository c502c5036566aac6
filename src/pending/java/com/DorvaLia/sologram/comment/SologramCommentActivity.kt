/*
 * Shows the comments of one feed entry in a paged list and tracks the reply draft being typed.
 * onCreate reads the feed, owner, highlight and photo-book extras and asks the presenter for the
 * comments. It hands them to loadComments, which stores them in the shared comments vector and
 * builds a PagedList for the adapter through createCommentPager. The callback classes in this
 * package read the same public fields and call createCommentPager again after a removal, and
 * finish reports the vector's size back to the caller.
 */
package com.DorvaLia.sologram.comment

import a5.DialogClickListener
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import c5.ActivityCommentBinding
import com.DorvaLia.R
import com.DorvaLia.helpers.ResourceColors
import com.DorvaLia.helpers.TextWatcherAdapter
import com.norlanor.Global
import dl.CommentRepository
import l3.BackClickListener
import l5.DialogCancelListener
import r7.CommentDataSource
import r7.ErrorStateObserver
import r7.LoadStateObserver
import r7.ScrollRunnable
import s7.CommentAdapter
import t7.CommentErrorEventsLiveData
import t7.CommentEventsLiveData
import t7.HighlightErrorEventsLiveData
import t7.HighlightEventsLiveData
import u7.CommentPresenter
import u7.CommentView
import com.DorvaLia.api.models.sologram.Sologram.Comment
import unnamed.PreferenceStore as KeyValueStore
import unnamed.BaseActivity
import java.util.Vector
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class SologramCommentActivity: BaseActivity(), CommentView {


    lateinit var binding: ActivityCommentBinding

    val presenter: CommentPresenter = CommentPresenter(CommentRepository(), this)

    val adapter = CommentAdapter()

    /**
     * Each of these indexes defaults to -1 until onCreate reads it from the intent; only feedIdx
     * must be non-negative.
     */
    var feedIdx: Int = -1

    var ownerIdx: Int = -1

    var highlightIdx: Int = -1

    var isPhotoBookRoot = false

    /**
     * Set together with mentionName while replying; restoreDraft clears both when the mention
     * prefix is edited away.
     */
    var replyTargetIdx: Int? = null

    var mentionName: String? = null

    /**
     * Holds the text typed after the mention prefix, or the whole field when there is no mention;
     * restoreDraft writes it back into the field.
     */
    var draftText: String = ""

    /**
     * Kept so restoreDraft can detach and reattach this same watcher around its own setText.
     */
    var draftWatcher: TextWatcherAdapter? = null

    /**
     * Shared with the action callbacks: loadComments replaces its contents, RemoveCommentAction
     * deletes from it in place, and finish reports its size.
     */
    val comments: Vector<Comment> = Vector()

    /**
     * LoadErrorDialogCallback clears this on every load error.
     */
    val isLoading = AtomicBoolean(false)

    companion object CommentLauncher {

        // The extra keys must match the ones onCreate reads; a missing or null highlight reads
        // back as -1, which selects the plain load path.
        fun createIntent(
            context: Context,
            feedIdx: Int,
            ownerIdx: Int,
            isRootOfPhotoBook: Boolean = false,
            highlightIdx: Int? = null
        ): Intent {
            return Intent(context, SologramCommentActivity::class.java).apply {
                putExtra("extra_feed_idx", feedIdx)
                putExtra("extra_owner_idx", ownerIdx)
                putExtra("extra_is_photo_book_root", isRootOfPhotoBook)
                putExtra("extra_highlight_idx", highlightIdx)
            }
        }

        object MainThreadExecutor : Executor {

            private val mainHandler = Handler(Looper.getMainLooper())

            override fun execute(command: Runnable) {
                mainHandler.post(command)
            }

        }

        // A single pool of two threads is created once and shared by every pager this class
        // builds; it runs the data-source fetches.
        object BackgroundExecutor : Executor {

            private val threadPool = Executors.newFixedThreadPool(2)

            override fun execute(command: Runnable) {
                threadPool.execute(command)
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        setBarTitle(R.string.sologram_comment_title)
        feedIdx = intent.getIntExtra("extra_feed_idx", -1)
        highlightIdx = intent.getIntExtra("extra_highlight_idx", -1)
        isPhotoBookRoot = intent.getBooleanExtra("extra_is_photo_book_root", false)
        ownerIdx = intent.getIntExtra("extra_owner_idx", -1)
        // The check runs after setContentView, so a missing or negative feed extra crashes the
        // screen during creation.
        if(feedIdx < 0){
            throw IllegalStateException("Please initialize feedIdx")
        }
        binding.commentList.layoutManager = object : LinearLayoutManager(this){
            // Logs the index error instead of crashing the layout pass
            override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: IndexOutOfBoundsException){
                    Log.e("", e.message ?: "unknown message", e)
                }
            }
        }
        val list = binding.commentList
        // The stored user index, which is -1 when absent, decides whether the adapter treats the
        // viewer as the owner of the comments.
        val userIdx = (Global.instance.settings.store as KeyValueStore).getInt(-1, "USER_INFO_IDX")
        adapter.apply {
            isOwner = ownerIdx == userIdx
            isPhotoBookRoot = this@SologramCommentActivity.isPhotoBookRoot
            highlightIdx = this@SologramCommentActivity.highlightIdx
        }
        list.adapter = adapter

        // A negative highlight loads with no highlight and posts ScrollRunnable after 300 ms.
        // Otherwise the highlight index is passed to the presenter and to loadComments together
        // with HighlightCallback, and the list is rebound after 300 ms.
        when {
            highlightIdx < 0 -> {
                presenter.loadComments(
                    isPhotoBookRoot,
                    feedIdx,
                    ownerIdx,
                    null,
                    successCallback = { comments ->
                        val commentsPager = loadComments(
                            isPhotoBookRoot,
                            comments,
                            feedIdx,
                            ownerIdx,
                            null,
                            null
                        )
                        adapter.submitList(commentsPager)
                        Handler().postDelayed(
                            ScrollRunnable(this, 0),
                            300
                        )
                    },
                    errorCallback = { code, message ->
                        if(code == 400) {
                            // Only code 400 brings up a dialog; other failures leave the list
                            // unchanged and show no message.
                            showErrorDialog(message)
                        }
                    })
            }
            else -> {
                presenter.loadComments(
                    isPhotoBookRoot,
                    feedIdx,
                    ownerIdx,
                    highlightIdx,
                    successCallback = { comments ->
                        val commentsPager = loadComments(
                            isPhotoBookRoot,
                            comments,
                            feedIdx,
                            ownerIdx,
                            highlightIdx,
                            HighlightCallback(this)
                        )
                        adapter.submitList(commentsPager)
                        Handler().postDelayed(
                            {
                                adapter.notifyDataSetChanged()
                            },
                            300
                        )
                    },
                    errorCallback = { code, message ->
                        if(code == 400) {
                            showErrorDialog(message)
                        }
                    })
            }
        }

        binding.addComment.setOnClickListener(BackClickListener(this, 20))

        // Example with mentionName "abc": typing until the field reads "abc hello" sets draftText
        // to "hello". Deleting into the prefix so the field reads "ab" fails the startsWith check,
        // and restoreDraft drops the mention and refills the field with "hello".
        draftWatcher = object : TextWatcherAdapter(0) {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = binding.editText.text.toString()
                // While a mention prefix is present, only the text after "name " is the draft
                mentionName?.let {
                    if (text.startsWith("$it ")) {
                        draftText = text.substring(it.length + 1, text.length)
                    } else {
                        restoreDraft()
                    }
                } ?: run {
                    draftText = text
                }

                // Whitespace-only drafts count as empty, so spaces alone leave the button in the
                // unavailable color.
                if (draftText.trim().isEmpty()){
                    binding.addComment.setTextColor(ResourceColors.get(R.color.sologram_comment_unavailable_button))
                }else{
                    binding.addComment.setTextColor(ResourceColors.get(R.color.sologram_comment_available_button))
                }
            }
        }
        binding.editText.addTextChangedListener(draftWatcher)

        CommentEventsLiveData.instance.observe(this, LoadStateObserver(this, 0))
        CommentErrorEventsLiveData.instance.observe(this, ErrorStateObserver(this, 0))

        HighlightEventsLiveData.instance.observe(this, LoadStateObserver(this, 1))

        HighlightErrorEventsLiveData.instance.observe(this, ErrorStateObserver(this, 1))
    }

    override fun hideEmptyView() {
        binding.emptyView.visibility = View.INVISIBLE
    }

    override fun showEmptyView() {
        binding.emptyView.visibility = View.VISIBLE
    }

    /**
     * Replaces the stored comments with commentList and reports the highlighted comment through
     * highlightLoaded. It returns a pager over commentList, or null after showing the empty view
     * when the list is empty.
     */
    fun loadComments(
        isRootOfPhotoBook: Boolean,
        commentList: List<Comment>,
        feedIdx: Int,
        ownerIdx: Int,
        highlightIdx: Int?,
        highlightLoaded: ((Int) -> Unit)?
    ): PagedList<Comment>? {

        // The vector receives its own copy of the entries, so later removals from it do not change
        // commentList.
        comments.run {
            this.clear()
            this.addAll(commentList)
        }

        // The callback fires once for each comment whose index equals highlightIdx; with no match,
        // or with a null callback, nothing happens.
        commentList.forEach { comment ->
            comment.index.takeIf {
                it == highlightIdx
            }?.let {
                highlightLoaded?.invoke(it)
            }
        }

        return createCommentPager(isRootOfPhotoBook, feedIdx, ownerIdx, commentList)
    }

    /**
     * comment_count is the size of the comments vector at this moment, so only changes made to
     * that vector reach the caller.
     */
    override fun finish() {

        Intent().apply {
            putExtra("feed_idx", feedIdx)
            putExtra("comment_count", comments.size)
        }.also { intent ->
            setResult(RESULT_OK, intent)
        }

        super.finish()
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps leave it open; the positive
     * button closes it.
     */
    fun showErrorDialog(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.confirm, DialogClickListener(8))
            .setCancelable(false)
            .setOnCancelListener(DialogCancelListener(this, 2))
            .create()
            .show()
    }

    /**
     * Detaching draftWatcher before setText keeps this programmatic change from re-entering
     * onTextChanged, which would run the mention check again. The cursor then moves to the end of
     * the restored text.
     */
    private fun restoreDraft() {
        mentionName = null
        replyTargetIdx = null
        binding.editText.removeTextChangedListener(draftWatcher)
        binding.editText.setText(draftText)
        binding.editText.setSelection(binding.editText.text?.length ?: 0)
        binding.editText.addTextChangedListener(draftWatcher)
    }

    /**
     * Example: 35 comments give a page size of 35, with an initial load hint of 20 and a prefetch
     * distance of 5. Fetches run on BackgroundExecutor, and results are delivered on the main
     * thread through MainThreadExecutor.
     */
    fun createCommentPager(
        isRootOfPhotoBook: Boolean,
        feedIdx: Int,
        ownerIdx: Int,
        commentList: List<Comment>
    ): PagedList<Comment>? {
        // Returning early on an empty list also keeps the page size at least 1, which
        // PagedList.Config requires.
        if (commentList.isEmpty()) {
            showEmptyView()
            return null
        }

        val dataSource =
            CommentDataSource(
                commentList,
                this,
                isRootOfPhotoBook,
                feedIdx,
                ownerIdx
            )

        val networkPageSize = commentList.size

        val config = PagedList.Config.Builder().run {
            setInitialLoadSizeHint(20)
            setPageSize(networkPageSize)
            setEnablePlaceholders(true)
            setPrefetchDistance(5)
            build()
        }
        return PagedList.Builder(dataSource, config)
            .run {
                setFetchExecutor(BackgroundExecutor)
                setNotifyExecutor(MainThreadExecutor)
                build()
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The returned user_idx extra is treated as the index of a removed comment; 0 means there
        // is nothing to remove.
        if (requestCode == 1938 && resultCode == 10384 && data != null) {
            data.getIntExtra("user_idx", 0).takeIf { it != 0 }?.let { commentIdx ->
                val commentsWithoutRemoved = presenter.withoutComment(comments, commentIdx)
                // Unlike the action callbacks, this path submits the pager even when it is null,
                // so an empty remainder clears the adapter.
                createCommentPager(
                    isPhotoBookRoot,
                    feedIdx,
                    ownerIdx,
                    commentsWithoutRemoved
                ).let(adapter::submitList)
            }
        }
    }

}
