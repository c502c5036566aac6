/*
 * Shows one sologram feed in a scrolling list and picks the own-profile or other-user app bar by
 * comparing authorIdx with the cached user index. Callers build the launch intent with
 * IntentFactory, and onCreate reads the same IntentExtra keys back into feedIdx, authorIdx,
 * referFrom and the optional snackbar fields. onCreate looks up each required view by hand, wires
 * the adapter and paging listener, subscribes to the view model's LiveData streams, then calls
 * loadFeed and may show a styled snackbar. The scroll listener and the observers share the
 * isLoadingMore flag: the listener sets it before a page request, and the feedState and
 * moreReactions observers clear it.
 */
package com.norlanor.presenter.sologram.feed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.google.android.material.snackbar.Snackbar
import com.norlanor.presenter.sologram.main.SologramMainActivity
import com.norlanor.view.WrapLinearLayoutManager
import com.dorvalia.designsystem.component.DorvaLiaButton
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.ErrorReporter
import unnamed.EmptyItem
import unnamed.EndlessScrollListener
import unnamed.ItemActionCallback
import unnamed.LoadingItem
import unnamed.Density.DensityHolder
import unnamed.SologramFeedAdapter
import unnamed.SologramFeedBaseActivity
import unnamed.SologramFeedBinding
import unnamed.ViewFinder
import unnamed.applyWindowInsets
import unnamed.sharedCache
import java.util.concurrent.atomic.AtomicBoolean

class SologramFeedActivity : SologramFeedBaseActivity() {

    /**
     * The viewModels() delegate scopes this to the activity, so it survives configuration changes
     * and keeps its LiveData across recreation.
     */
    val viewModel: SologramFeedViewModel by viewModels()

    /**
     * Assigned in onCreate only after every required view is found. If any view is missing,
     * onCreate returns early and this stays uninitialized.
     */
    private lateinit var binding: SologramFeedBinding

    /**
     * Filled, together with snackbarType, only when the visibility extra is true. The snackbar
     * appears only when both values are non-null.
     */
    private var snackbarMessage: String? = null

    private var snackbarType: String? = null

    /**
     * Stays at -1 until onCreate reads the extra. loadFeed does nothing while this is zero or
     * negative.
     */
    private var feedIdx = -1

    /**
     * authorIdx가 userIdx와 같다면 나의 솔로그램
     * authorIdx가 userIdx와 다르다면 상대의 솔로그램
     */
    @JvmField var authorIdx = -1

    /**
     * Note: 해당 액티비티로 진입하기 직전 Screen 정보
     * 피드 추가 로딩 시 요청 분기에 사용된다.
     */
    private var referFrom: String = ""

    /**
     * Created once with the activity. onLoadMore edits its items list in place and then notifies
     * it.
     */
    private val adapter: SologramFeedAdapter =
        SologramFeedAdapter(ItemActionCallback(this))

    private val isInitialized: AtomicBoolean = AtomicBoolean(false)

    private val isLoadingMore: AtomicBoolean = AtomicBoolean(false)

    object IntentFactory {
        // Writes every extra under the IntentExtra keys that onCreate reads back. The snackbar
        // type and message are written even when null, and onCreate reads them only if
        // isSnackbarVisible is true.
        fun createIntent(
            from: Context,
            feedIdx: Int,
            referFrom: String,
            authorIdx: Int,
            isSnackbarVisible: Boolean,
            snackbarType: String?,
            snackbarMessage: String?,
        ): Intent = Intent(from, SologramFeedActivity::class.java).apply {
            putExtra(IntentExtra.FEED_IDX.key, feedIdx)
            putExtra(IntentExtra.AUTHOR_IDX.key, authorIdx)
            putExtra(IntentExtra.REFER_FROM.key, referFrom)
            putExtra(IntentExtra.SNACKBAR_VISIBILITY.key, isSnackbarVisible)
            putExtra(IntentExtra.SNACKBAR_TYPE.key, snackbarType)
            putExtra(IntentExtra.SNACKBAR_MESSAGE.key, snackbarMessage)
        }
    }

    enum class IntentExtra(val key: String) {
        FEED_IDX("feedIdx"),
        AUTHOR_IDX("authorIdx"),
        SNACKBAR_MESSAGE("snackbarMessage"),
        SNACKBAR_TYPE("snackbarType"),
        SNACKBAR_VISIBILITY("snackbarVisibility"),
        REFER_FROM("referFrom")
    }

    sealed interface FeedEvent {
        data class FeedDeleteSuccess(val message: String) : FeedEvent
        data class ToTagFeed(val tag: String, val isMutual: Boolean) : FeedEvent
        object Idle : FeedEvent
        object Dismiss : FeedEvent
    }

    /**
     * Requests the next page only when the list ends in a LoadingItem. That item is swapped for
     * EmptyItem before the request, so the same position cannot start a second load.
     */
    private val pagingListener: EndlessScrollListener = object : EndlessScrollListener(2) {
        override fun onLoadMore() {
            // This flag drops repeated scroll callbacks while a page is in flight. Only the
            // feedState and moreReactions observers clear it.
            if (isLoadingMore.get()) return

            val author = authorIdx
            // A missing author extra leaves authorIdx at -1, which blocks paging entirely.
            if (author <= 0) return

            // 마지막 로딩 아이템을 비우고, 그 앞 위치부터 추가로 불러온다
            val items = adapter.items
            // Example: five items with a LoadingItem at index 4 become EmptyItem at index 4, and
            // feedOrder becomes 3. A one-item list, or a list whose last item is not a
            // LoadingItem, leaves feedOrder at -1.
            var feedOrder = -1
            if (items.isNotEmpty()) {
                val lastIndex = items.lastIndex
                if (lastIndex != 0 && items[lastIndex] is LoadingItem) {
                    items[lastIndex] = EmptyItem
                    adapter.notifyDataSetChanged()
                    feedOrder = lastIndex - 1
                }
            }

            // When no loading item was found, the flag stays clear, so a later scroll callback can
            // try again.
            if (feedOrder >= 0) {
                isLoadingMore.set(true)
                viewModel.loadMoreReactions(author, feedIdx, feedOrder, referFrom)
            }
        }
    }

    /**
     * Reloads the whole feed for the current feedIdx and authorIdx. onCreate calls it, and so do
     * the two reload request codes in onActivityResult.
     */
    private fun loadFeed() {
        val currentFeedIdx = feedIdx
        if (currentFeedIdx <= 0) return
        // Recomputed on each call rather than cached, so the request always matches the current
        // authorIdx and cached user index.
        val isMine = authorIdx == sharedCache.getUserIdx()
        with(binding) {
            root.isVisible = true
            viewModel.requestFeed(authorIdx, currentFeedIdx, referFrom, isMine)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result for request code 1004 or 1005 refreshes the feed, whatever the result code.
        when (requestCode) {
            1004, 1005 -> {
                loadFeed()
            }
        }

        // Only this result code, together with a positive authorIdx, makes the activity return
        // RESULT_OK with the author's index under "userIdx" and close itself. Any other case
        // leaves the screen open.
        if (requestCode == 1938) {
            if (resultCode == SologramMainActivity.RESULT_CODE_FINISH_PHOTOBOOK_WITH_USER) {
                val targetIdx = authorIdx
                if (targetIdx > 0) {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra("userIdx", targetIdx)
                        }
                    )
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Inflated without a parent so the root can be handed to setContentView as is.
        val inflatedView = layoutInflater.inflate(R.layout.activity_sologram_feed, null, false)
        // Updated before each lookup, so the failure report names the first view that was not
        // found.
        var missingId = R.id.appbar
        val viewBinding = run bind@{
            // The appbar result is not kept, but a missing appbar still aborts the binding.
            ViewFinder.findChildView(R.id.appbar, inflatedView) as ConstraintLayout? ?: return@bind null
            missingId = R.id.appbar_for_me
            val appbarForMe =
                ViewFinder.findChildView(R.id.appbar_for_me, inflatedView) as ConstraintLayout? ?: return@bind null
            missingId = R.id.appbar_for_other
            val appbarForOther =
                ViewFinder.findChildView(R.id.appbar_for_other, inflatedView) as ConstraintLayout? ?: return@bind null
            missingId = R.id.image_left
            val imageLeft =
                ViewFinder.findChildView(R.id.image_left, inflatedView) as AppCompatImageView? ?: return@bind null
            missingId = R.id.sologram_feed_contents
            val feedContents =
                ViewFinder.findChildView(R.id.sologram_feed_contents, inflatedView) as RecyclerView? ?: return@bind null
            missingId = R.id.sologram_feed_other_more_action
            val moreAction =
                ViewFinder.findChildView(R.id.sologram_feed_other_more_action, inflatedView) as AppCompatImageView?
                    ?: return@bind null
            missingId = R.id.sologram_feed_other_nickname
            val nickname =
                ViewFinder.findChildView(R.id.sologram_feed_other_nickname, inflatedView) as TextView?
                    ?: return@bind null
            missingId = R.id.sologram_feed_other_thumbnail
            val thumbnail =
                ViewFinder.findChildView(R.id.sologram_feed_other_thumbnail, inflatedView) as CircleImageView?
                    ?: return@bind null
            missingId = R.id.sologram_feed_profile_click_area
            val profileClickArea =
                ViewFinder.findChildView(R.id.sologram_feed_profile_click_area, inflatedView) ?: return@bind null
            missingId = R.id.sologram_feed_progress
            val progress =
                ViewFinder.findChildView(R.id.sologram_feed_progress, inflatedView) as LinearLayout?
                    ?: return@bind null
            missingId = R.id.sologram_feed_see_profile
            val seeProfile =
                ViewFinder.findChildView(R.id.sologram_feed_see_profile, inflatedView) as DorvaLiaButton?
                    ?: return@bind null
            SologramFeedBinding(
                inflatedView as ConstraintLayout,
                appbarForMe,
                appbarForOther,
                imageLeft,
                feedContents,
                moreAction,
                nickname,
                thumbnail,
                profileClickArea,
                progress,
                seeProfile,
            )
        }
        // On failure the error is reported and the rest of setup is skipped, so no observers are
        // registered and no feed is requested.
        if (viewBinding == null) {
            ErrorReporter.fail("Missing required view with ID: " + inflatedView.resources.getResourceName(missingId))
            return
        }
        binding = viewBinding
        // The content view is set only after the binding is complete, so every binding field
        // points into the displayed hierarchy.
        setContentView(inflatedView)

        binding.container.applyWindowInsets()

        // Absent extras fall back to -1 or an empty string, and those values disable loading and
        // paging.
        feedIdx = intent.getIntExtra(IntentExtra.FEED_IDX.key, -1)
        authorIdx = intent.getIntExtra(IntentExtra.AUTHOR_IDX.key, -1)
        referFrom = intent.getStringExtra(IntentExtra.REFER_FROM.key) ?: ""
        if (intent.getBooleanExtra(IntentExtra.SNACKBAR_VISIBILITY.key, false)) {
            snackbarMessage = intent.getStringExtra(IntentExtra.SNACKBAR_MESSAGE.key)
            snackbarType = intent.getStringExtra(IntentExtra.SNACKBAR_TYPE.key)
        }

        initToolbar()

        // The paging listener is attached before the first loadFeed call, so the first page can
        // already trigger onLoadMore.
        with(binding.sologramFeedContents) {
            layoutManager = WrapLinearLayoutManager(1)
            adapter = this@SologramFeedActivity.adapter
            addOnScrollListener(pagingListener)
        }

        // Exactly one app bar is visible. The own-profile bar shows only when authorIdx equals the
        // cached user index.
        val isMine = authorIdx == sharedCache.getUserIdx()
        if (isMine) {
            binding.appbarForMe.isVisible = true
            binding.appbarForOther.isVisible = false
        } else {
            binding.appbarForMe.isVisible = false
            binding.appbarForOther.isVisible = true
        }

        // Passes finish as the follow-up action to the error handler, so a handled error can close
        // the screen.
        viewModel.error.observe(this) {
            exceptionHandler.handleError(this, it) {
                finish()
            }
        }

        with(viewModel) {

            feedState.observe(this@SologramFeedActivity) {

                // Scrolls back to the top only when registerDataInit returns true for this
                // emission.
                if (adapter.registerDataInit()) {
                    binding.sologramFeedContents.smoothScrollToPosition(0)
                }

                // Any loaded feed also ends a pending page load, so paging can fire again.
                isLoadingMore.set(false)
            }

            reactions.observe(this@SologramFeedActivity) {
                adapter.showReactions(it)
            }

            moreReactions.observe(this@SologramFeedActivity) {
                isLoadingMore.set(false)
            }

            // Navigation, count and dialog emit nullable actions, and a null emission is ignored.
            navigation.observe(this@SologramFeedActivity) { navigation ->
                navigation?.invoke(this@SologramFeedActivity)
            }

            count.observe(this@SologramFeedActivity) { count ->
                count?.invoke()
            }

            dialog.observe(this@SologramFeedActivity) { dialog ->
                dialog?.invoke(this@SologramFeedActivity)
            }

            // Fills the other-user header with the display name and loads the thumbnail, using the
            // profile drawable as the placeholder.
            user.observe(this@SologramFeedActivity) {
                with(binding) {
                    sologramFeedOtherNickname.text = it.getDisplayName()
                    val imgUrl = it.getImageUrl()
                    sologramFeedOtherThumbnail.load(requestManager, imgUrl, R.drawable.chatlist_userlist_profile)
                }
            }

            userCallback.observe(this@SologramFeedActivity) {
                it.invoke(this@SologramFeedActivity)
            }
        }

        // Runs after all observers are registered, so the first results from the view model are
        // not missed.
        loadFeed()

        val message = snackbarMessage
        val type = snackbarType
        // Both the message and the type must be present. A message without a type shows nothing.
        if (message != null && type != null) {
            Snackbar.make(window.decorView.rootView, message, Snackbar.LENGTH_LONG)
                .apply {
                    val txtView = view.findViewById<TextView>(R.id.snackbar_text) ?: return@apply
                    // The type picks a left icon. For example, "coin" puts the coin drawable
                    // before the text, and an unknown type shows the text with no icon.
                    txtView.setCompoundDrawablesWithIntrinsicBounds(
                        when (type) {
                            "coin" -> ContextCompat.getDrawable(this@SologramFeedActivity, R.drawable.ic_toast_coin)
                            "candy" -> ContextCompat.getDrawable(this@SologramFeedActivity, R.drawable.ic_toast_candy)
                            "match" -> ContextCompat.getDrawable(this@SologramFeedActivity, R.drawable.ic_toast_matching)
                            else -> null
                        },
                        null,
                        null,
                        null,
                    )
                    // An 8 dp gap between icon and text is converted to pixels through the shared
                    // density helper.
                    txtView.compoundDrawablePadding = DensityHolder.INSTANCE.toPx(8)
                    txtView.textAlignment = View.TEXT_ALIGNMENT_CENTER

                    val parent = txtView.parent
                    val layoutParams = txtView.layoutParams
                    // The text view is resized to wrap its content only when its current
                    // parameters are LinearLayout ones, so other parent types keep their own
                    // sizing.
                    if (layoutParams is LinearLayout.LayoutParams) {
                        txtView.layoutParams =
                            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    }
                    // Stacks the snackbar's children vertically and centers them, which places the
                    // wrapped text in the middle of the bar.
                    if (parent is LinearLayout) {
                        parent.orientation = LinearLayout.VERTICAL
                        parent.gravity = Gravity.CENTER
                    }
                }
                .show()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
