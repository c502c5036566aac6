/*
 * Runs a three-column grid feed in one of four modes, chosen by the launching intent's type extra:
 * the main feed, a member's photo book, a hashtag search or a profile search. onCreate reads the
 * mode and wires the app bar, swipe refresh, an optional endless scroll listener and the refresh
 * and user-info callbacks for that mode. From then on the presenter drives the screen through the
 * SologramFeedView methods, which change adapter.items in place and then notify the adapter. The
 * list may begin with a header row (view type 0) and end with a loading row (view type 3), and
 * both span the full width. initPending ties the first load to the user-info call. Results from
 * launched screens come back through onActivityResult, which updates or removes rows or closes
 * this screen with a result.
 */
package com.norlanor.presenter.sologram.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.DorvaLia.R
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import com.DorvaLia.sologram.main.common.MoveUpwardBehavior
import com.norlanor.presenter.sologram.search.SologramSearchActivity
import com.norlanor.presenter.profile.PhotoBookUploadActivity
import com.norlanor.presenter.sologram.upload.SologramUploadActivity
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ActivitySologramMainBinding
import unnamed.ArgumentKey
import unnamed.BaseActivity
import unnamed.CardApi
import unnamed.ActionListDialog
import unnamed.CountDownHelper
import unnamed.EndlessGridScrollListener
import unnamed.FeedRecyclerModel
import unnamed.ImageCropper
import unnamed.MainThread
import unnamed.PageType
import unnamed.ProfileStatusSize
import unnamed.SologramMetadataManager
import unnamed.SologramTimerAction
import unnamed.SologramMainActivityInjector
import unnamed.StackedActivity
import unnamed.FeedLauncher
import com.norlanor.dorvalia.feature.profile.ui.ProfileActivity
import unnamed.SologramFeedView
import unnamed.StoryRepository
import unnamed.applyIoMainSingle
import unnamed.applySystemBarsPadding
import unnamed.DimensionUtils.dpToPx
import unnamed.loadProfileImage
import unnamed.loadImage

/**
 * Serves as the presenter's view and as the metadata manager's callback. onStart attaches it to
 * that manager, and onDestroy deactivates the manager and drops its queued requests.
 */
class SologramMainActivity : StackedActivity(), SologramFeedView, SologramMetadataManager.Callback {
    /**
     * These lateinit fields are set by inject(), so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardApi: CardApi
    lateinit var storyRepository: StoryRepository
    lateinit var binding: ActivitySologramMainBinding
    /**
     * Both animations are loaded near the end of onCreate. Only the scroll listener of the full
     * main feed starts them.
     */
    private lateinit var showUploadButtonAnimation: Animation
    private lateinit var hideUploadButtonAnimation: Animation
    /**
     * Only the animation listeners change this flag, and only when an animation starts or ends,
     * not when it is requested.
     */
    private var isUploadButtonShown = false
    /**
     * The lazy presenter below is built from this factory on first access, so the factory must
     * already be injected by then.
     */
    lateinit var presenterFactory: SologramFeedPresenter.PresenterFactory
    lateinit var sologramMetadataManager: SologramMetadataManager

    /**
     * Only showRetrySnackbar stores a snackbar here, so dismissSnackbar closes only the latest
     * retry snackbar and never the short ones from showSnackbar.
     */
    private var currentSnackbar: Snackbar? = null
    /**
     * Each mode sets its own reload action here. It runs after the first user info arrives, from
     * the retry snackbar, after a successful upload or photo book upload, and from refreshFeed.
     */
    var refreshCallback: (() -> Unit)? = null
    /**
     * Only the full main feed sets this, to the presenter's initUserInfo. Every other mode leaves
     * it null, so onMyInfoLoaded forwards nothing.
     */
    var userInfoCallback: ((SologramEntity.MyInfo) -> Unit)? = null
    /**
     * This stays null for the single-feed main view, a photo book opened at a feed index and
     * profile search. In those modes there is no paging, and disableScrollLoading and
     * setFetchingMore do not affect paging.
     */
    var scrollListener: EndlessGridScrollListener? = null

    /**
     * The span lookup set in onCreate gives header and loading rows all TOTAL_COL spans and every
     * other row one span.
     */
    private val gridLayoutManager = GridLayoutManager(this, TOTAL_COL)
    /**
     * Both click callbacks receive an adapter position, and the handlers look it up with
     * getOrNull, so a stale position does nothing.
     */
    private val adapter: SologramFeedAdapter = SologramFeedAdapter({ index -> gotoUserStory(index) }, { index -> gotoUserProfile(index) })
    /**
     * configureContent creates a bound reference such as presenter::initUserInfo, which evaluates
     * this lazy value right away, so on the main feed the presenter is built during onCreate.
     */
    val presenter: SologramFeedPresenter by lazy { presenterFactory.create(this) }
    /**
     * This is set to true at the end of onCreate. Only onMyInfoLoaded clears it, and
     * onLoadCompleted reads it to decide whether to offer a retry.
     */
    private val initPending = AtomicBoolean(false)
    /**
     * This is true while a profile-button change is pending. It decides whether
     * updateProfileButton may show the outlined style, and ToggleStateListener clears it.
     */
    private val profileChanged = AtomicBoolean(false)
    /**
     * This holds the fill state last requested, so ToggleStateListener can apply it again.
     */
    private val profileSelected = AtomicBoolean(false)
    private val modelLazy = lazy(SologramTimerAction(this))

    /**
     * This starts as the main feed type and onCreate overwrites it for other modes. Back handling,
     * tag search and row taps all branch on it.
     */
    private var sologramType = PageType.SOLOGRAM_TYPE.type
    /**
     * Activity results (outside the photo-book-close branch) and permission results are forwarded
     * here so the cropper can finish taking or picking a photo.
     */
    private val imageCropper = ImageCropper(this)

    /**
     * When the list has items and the first visible position is non-zero, back does not close the
     * screen. It smooth-scrolls the list to 0, jumping to position 6 first when the first visible
     * position is 12 or more. On the main feed it also
     * reloads from the start. Otherwise the activity finishes.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (adapter.items.size != 0 && gridLayoutManager.findFirstVisibleItemPosition() != 0) {
                if (gridLayoutManager.findFirstVisibleItemPosition() < 12) {
                    binding.sologramMainRecyclerView.smoothScrollToPosition(0)
                } else {
                    // After this instant jump, the smooth scroll only has six positions left to
                    // animate instead of the whole distance.
                    gridLayoutManager.scrollToPositionWithOffset(6, 0)
                    binding.sologramMainRecyclerView.smoothScrollToPosition(0)
                }
                if (sologramType == PageType.SOLOGRAM_TYPE.type) {
                    presenter.loadFeeds(null)
                }
                return
            }
            finish()
        }
    }

    private val uploading = AtomicBoolean(false)

    /**
     * The cast fails with ClassCastException if the generated component does not implement
     * SologramMainActivityInjector.
     */
    override fun inject() {
        (generatedComponent() as SologramMainActivityInjector).injectSologramMainActivity(this)
    }

    /**
     * A row with a feedHeader is never removed. An index out of range throws inside the try block,
     * and the exception is sent to Crashlytics instead of crashing the screen.
     */
    override fun removeFeedAt(feedIdx: Int) {
        try {
            if (adapter.items[feedIdx].feedHeader != null) {
                return
            }
            adapter.items.removeAt(feedIdx)
            // A full refresh is used here rather than notifyItemRemoved, so every position is
            // rebound.
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun setAppBarTitle(title: String) {
        binding.sologramMainAppbar.appBar.title = title
    }

    /**
     * Turns swipe refresh back on, which onLoadCompleted may have turned off while waiting for
     * this call. The first call after onCreate also clears initPending and runs refreshCallback
     * exactly once, so on the main feed the real load starts only after user info is known.
     */
    override fun onMyInfoLoaded(info: SologramEntity.MyInfo) {
        binding.sologramMainSwipeRefresh.isEnabled = true
        userInfoCallback?.invoke(info)

        if (initPending.get()) {
            initPending.set(false)
            refreshCallback?.invoke()
        }
    }

    /**
     * Adds or removes the trailing loading row. Adding is skipped when the last row is already of
     * view type 3, and removal drops every row of that type.
     */
    override fun setEmptyItemVisible(visible: Boolean) {
        if (visible) {
            // the trailing item of view type 3 is already there
            if (adapter.items.isNotEmpty() && adapter.items.last().viewType == 3) {
                return
            }
            // Only the view type matters for this placeholder. The span lookup gives it the full
            // row width.
            adapter.items.add(FeedRecyclerModel(3, "", false, 0, 0, "", 0, "", SpannableStringBuilder(), -1))
            adapter.notifyDataSetChanged()
            return
        }
        adapter.items.removeAll {
            it.viewType == 3
        }
        adapter.notifyDataSetChanged()
    }

    override fun hideEmptyTag() {
        binding.sologramMainEmptyTag.visibility = View.GONE
    }

    override fun showBlockSuccess() {
        toast(R.string.block_successfully)
    }

    /**
     * setCancelable(false) means back presses and outside taps do not close the dialog, so the
     * confirm button, which finishes the activity, is the only way out.
     */
    override fun showAlert(contentText: String) {
        AlertDialog.Builder(this@SologramMainActivity)
                .setCancelable(false)
                .setMessage(contentText)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    finish()
                }
                .show()
    }

    /**
     * If user info still has not arrived when a load finishes, pulling to refresh is turned off
     * and an indefinite retry snackbar runs refreshCallback. onMyInfoLoaded turns pulling back on.
     */
    override fun onLoadCompleted() {
        setEmptyItemVisible(false)
        setRefreshing(false)

        if (initPending.get()) {
            binding.sologramMainSwipeRefresh.isEnabled = false
            showRetrySnackbar(getString(R.string.common_server_response_error_without_retry), getString(R.string.common_retry)) {
                refreshCallback?.invoke()
            }
            return
        }
    }

    /**
     * Works only on the main feed with more than two rows. For example, a header and one feed row
     * (size 2) are ignored. It opens a new instance of this activity in search mode, always with
     * gender "all".
     */
    override fun searchByTag(tag: String) {
        if (sologramType == PageType.SOLOGRAM_TYPE.type && adapter.items.size > 2) {
            val intent = Intent(this@SologramMainActivity, SologramMainActivity::class.java)
                    .putExtra(ArgumentKey.TYPE.key, PageType.SEARCH_TYPE.type)
                    .putExtra(ArgumentKey.TAG_FOR_SEARCH.key, tag)
                    .putExtra(ArgumentKey.GENDER_FOR_SEARCHING.key, "all")
            startActivity(intent)
        }
    }

    /**
     * Nothing is loaded after the activity is destroyed. An http URL is reported to Crashlytics as
     * a non-fatal exception but still loaded.
     */
    override fun loadImage(imageUrl: String) {
        if (!isDestroyed) {
            if (imageUrl.startsWith("http://")) {
                FirebaseCrashlytics.getInstance()
                        .recordException(IllegalStateException("Load image with http protocol ($imageUrl)"))
            }
            binding.sologramMainAppbar.profileImage.loadImage(imageUrl)
        }
    }

    /**
     * Removes every row whose userIdx matches, then redraws the whole list.
     */
    override fun removeFeedsByUserIdx(userIdx: Int) {
        adapter.items.removeAll {
            it.userIdx == userIdx
        }
        adapter.notifyDataSetChanged()
    }

    override fun showSnackbar(contentText: String) {
        Snackbar.make(binding.sologramMainCoordinator, contentText, Snackbar.LENGTH_SHORT)
                .show()
    }

    /**
     * Copies each listed field onto the row already at that position instead of swapping in the
     * new object, so anyone holding that row object sees the change. feedHeader and referTo are
     * not copied. If the position is out of range, no fields are copied, but the notify still runs
     * when asked for.
     */
    override fun updateFeed(position: Int, feed: FeedRecyclerModel, notifyDataSetChange: Boolean) {
        val matchedFeed = adapter.items.getOrNull(position)
        matchedFeed?.apply {
            viewType = feed.viewType
            recyclerViewWidth = feed.recyclerViewWidth
            isPadding = feed.isPadding
            feedIdx = feed.feedIdx
            userIdx = feed.userIdx
            feedType = feed.feedType
            gender = feed.gender
            profileImage = feed.profileImage
            nickname = feed.nickname
            feedPicture = feed.feedPicture
            canReact = feed.canReact
            canComment = feed.canComment
            reactionCount = feed.reactionCount
            hasNewReaction = feed.hasNewReaction
            hasNewComment = feed.hasNewComment
            commentCount = feed.commentCount
            feedHashTagText = feed.feedHashTagText
            dateContents = feed.dateContents
            timeLeftContents = feed.timeLeftContents
            displayReactionCount = feed.displayReactionCount
            isProfileSearch = feed.isProfileSearch
            profileSearchQuery = feed.profileSearchQuery
            onReaction = feed.onReaction
            onNeedDeleting = feed.onNeedDeleting
            onNeedBlockingUser = feed.onNeedBlockingUser
            canOpenProfile = feed.canOpenProfile
            canOpenPhotoBook = feed.canOpenPhotoBook
            contentText = feed.contentText
            reactionType = feed.reactionType
            isMine = feed.isMine
            feedThumbnail = feed.feedThumbnail
        }

        if (notifyDataSetChange) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * A new listener replaces the previous one on each call. When active, it calls
     * handleUploadRequest(null, false), which opens SologramUploadActivity. When inactive, it
     * shows chargeResultTag as a toast.
     */
    override fun setBottomButton(buttonText: String, chargeResultTag: String, activeStatus: Boolean) {
        binding.sologramMainUploadButton.sologramUploadButton.setOnClickListener {
            if (activeStatus) {
                handleUploadRequest(null, false)
            } else {
                showToast(chargeResultTag)
            }
        }
    }

    override fun showEmptyMessage(stringRes: Int) {
        binding.sologramMainEmptyTag.visibility = View.VISIBLE
        binding.sologramMainEmptyTag.text = getString(stringRes)
    }

    /**
     * Only the main feed gets a header row. It is appended to an empty list, or it replaces
     * whatever row is at position 0. The upload button's text is set from the header in every
     * mode.
     */
    override fun onFeedHeaderLoaded(header: SologramEntity.FeedHeader) {
        if (sologramType == PageType.SOLOGRAM_TYPE.type) {
            if (adapter.items.isEmpty()) {
                val headerFeed = FeedRecyclerModel(0, "", false, 0, 0, "", 0, "", SpannableStringBuilder(), -1)
                headerFeed.feedHeader = header
                adapter.items.add(headerFeed)
            } else {
                val headerFeed = FeedRecyclerModel(0, "", false, 0, 0, "", 0, "", SpannableStringBuilder(), -1)
                headerFeed.feedHeader = header
                adapter.items[0] = headerFeed
                adapter.notifyItemChanged(0)
            }
        }
        binding.sologramMainUploadButton.sologramUploadButton.text = header.buttonText
    }

    /**
     * Has no effect in modes without a scroll listener.
     */
    override fun disableScrollLoading() {
        scrollListener?.enabled = false
    }

    override fun showToast(contentText: String) {
        toast(contentText)
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.sologramMainSwipeRefresh.isRefreshing = refreshing
    }

    override fun dismissSnackbar() {
        currentSnackbar?.dismiss()
    }

    /**
     * The presenter reads this on loads. The "different" radio gives "opposite", and any other
     * state gives "all".
     */
    override fun getFilterValue(): String {
        return if (binding.sologramMainFilter.sologramFilterDifferentRadio.isChecked) {
            "opposite"
        } else {
            "all"
        }
    }

    private fun hideUploadControls() {
        binding.sologramMainUploadButton.sologramUploadButton.visibility = View.GONE
        binding.sologramMainFilterContainer.visibility = View.GONE
    }

    /**
     * The args are spread into the photo book user title format string.
     */
    override fun setTitleFormatted(vararg args: Any?) {
        binding.sologramMainAppbar.appBar.title =
                String.format(getString(R.string.profile_search_photobook_user_title), *args)
    }

    private fun setBackButtonListener() {
        binding.sologramMainAppbar.appBar.setBackButtonClickListener {
            finish()
        }
    }

    override fun scrollToTop(feedIdx: Int) {
        binding.sologramMainRecyclerView.smoothScrollToPosition(0)
    }

    /**
     * Sets up the main feed. A non-null userFeedIdx shows a single feed without upload controls,
     * filter listeners, app bar buttons or paging. A null value gives the full feed: either filter
     * radio reloads when it becomes checked, the app bar profile image is loaded, and a scroll
     * listener pages and animates the upload button.
     */
    private fun configureContent(userFeedIdx: Int?) {
        if (userFeedIdx != null) {
            hideUploadControls()
            hideAppBarViews()
        } else {
            binding.sologramMainFilter.sologramFilterAllRadio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    presenter.loadFeeds(null)
                }
            }

            binding.sologramMainFilter.sologramFilterDifferentRadio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    presenter.loadFeeds(null)
                }
            }

            loadProfileImage(ProfileStatusSize.SMALL, binding.sologramMainAppbar.profileImage, false)

            scrollListener = object : EndlessGridScrollListener(5) {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The button shows once the offset exceeds 108 dp and hides at 100 dp or less.
                    // Between 100 and 108 dp nothing changes, which stops it from toggling at one
                    // offset.
                    if (binding.sologramMainRecyclerView.computeVerticalScrollOffset() > dpToPx(108, this@SologramMainActivity) && !isUploadButtonShown) {
                        binding.sologramMainUploadButton.sologramUploadButton.startAnimation(showUploadButtonAnimation)
                        return
                    }
                    if (binding.sologramMainRecyclerView.computeVerticalScrollOffset() <= dpToPx(100, this@SologramMainActivity) && isUploadButtonShown) {
                        binding.sologramMainUploadButton.sologramUploadButton.startAnimation(hideUploadButtonAnimation)
                    }
                }

                override fun onLoadMore() {
                    // Paging is skipped while a pull-to-refresh is running, so a page is not
                    // appended to a list that is about to be replaced.
                    if (!binding.sologramMainSwipeRefresh.isRefreshing) {
                        presenter.loadMore()
                    }
                }
            }
        }

        // This is set after the branch in both cases, so the single-feed view also counts as the
        // main feed for back handling, tag search and row taps.
        sologramType = PageType.SOLOGRAM_TYPE.type

        setTitle(R.string.sologram_main_appbar_title)
        setBackButtonListener()
        binding.sologramMainSwipeRefresh.setOnRefreshListener {
            presenter.loadFeeds(userFeedIdx)
        }

        // The single-feed view reloads its own feed by index. The full feed starts with
        // initForBlockingUserInSologram once user info arrives.
        userInfoCallback = if (userFeedIdx == null)
            presenter::initUserInfo
        else null
        refreshCallback = if (userFeedIdx != null) {
            {
                presenter.loadFeeds(userFeedIdx)
            }
        } else {
            presenter::initForBlockingUserInSologram
        }
    }

    /**
     * Resolves the given value as a string resource id.
     */
    override fun getStringRes(overlapIdx: Int): String {
        return getString(overlapIdx)
    }

    private fun hideAppBarViews() {
        binding.sologramMainAppbar.notificationButton.visibility = View.GONE
        binding.sologramMainAppbar.profileImage.visibility = View.GONE
        binding.sologramMainAppbar.searchButton.visibility = View.GONE
    }

    /**
     * The profile-button request sets profileChanged and fills the button. Closing another photo
     * book with a member either passes that result up (profile search) or prunes the member's
     * rows. All other results go through the block, profile-edit, cropper and RESULT_OK checks in
     * that order.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PROFILE_BUTTON) {
            profileChanged.set(true)
            updateProfileButton(true)
        }

        if (requestCode == REQUEST_CODE_OPEN_OTHER_PHOTOBOOK && resultCode == RESULT_CODE_FINISH_PHOTOBOOK_WITH_USER && data != null) {
            // In profile search, the member result is passed to this screen's caller unchanged.
            if (sologramType == PageType.PROFILE_SEARCH_TYPE.type) {
                setResult(RESULT_CODE_FINISH_PHOTOBOOK_WITH_USER, data)
                finish()
                return
            }

            // A missing extra reads as 0, and takeIf turns 0 into null, so no rows are removed.
            val userIdx = data.getIntExtra("user_idx", 0).takeIf { it != 0 }
            if (userIdx != null) {
                removeFeedsByUserIdx(userIdx)
                return
            }
        } else {
            if (requestCode == REQUEST_CODE_BLOCK_USER && resultCode == RESULT_OK && data != null) {
                // The -1 default and 0 are both rejected by the check for a value above zero.
                val userIdx = data.getIntExtra("userIdx", -1).takeIf { it > 0 }
                val feedIdx = data.getIntExtra("feedIdx", -1).takeIf { it > 0 }

                if (userIdx != null && feedIdx != null) {
                    // If several rows share the feedIdx, the last one wins. removeFeedAt then
                    // keeps a header row anyway.
                    var matchedIndex = -1
                    adapter.items.forEachIndexed { index, feed ->
                        if (feed.feedIdx == feedIdx) {
                            matchedIndex = index
                        }
                    }
                    if (matchedIndex != -1) {
                        removeFeedAt(matchedIndex)
                    }
                } else if (userIdx != null) {
                    toast("삭제된 피드입니다.")
                    removeFeedsByUserIdx(userIdx)
                }
            }

            // There is no return after finish() here, so the cropper and RESULT_OK checks below
            // still run on this result.
            if (requestCode == REQUEST_CODE_PROFILE_EDIT && resultCode == RESULT_CODE_FINISH_PHOTOBOOK_WITH_USER) {
                setResult(RESULT_CODE_FINISH_PHOTOBOOK_WITH_USER, data)
                finish()
            }

            // The cropper sees every result that reaches this point, including ones already
            // handled above.
            imageCropper.onActivityResult(requestCode, resultCode, data)

            if (resultCode == RESULT_OK) {
                if (requestCode == REQUEST_CODE_PHOTO_BOOK_UPLOAD) {
                    refreshCallback?.invoke()
                }

                if (requestCode == REQUEST_CODE_SHOW_COMMENT && data != null) {
                    // For example, feed_idx 42 and comment_count 7 set commentCount to 7 on every
                    // row with feedIdx 42, and each row triggers a full redraw. A missing extra
                    // reads as -1 and skips the update.
                    val feedIdx = data.getIntExtra("feed_idx", -1)
                    val commentCount = data.getIntExtra("comment_count", -1)

                    if (feedIdx >= 0 && commentCount >= 0) {
                        adapter.items.forEachIndexed { index, feed ->
                            if (feed.feedIdx == feedIdx) {
                                feed.commentCount = commentCount
                                // The row is passed as its own source, so updateFeed copies it
                                // onto itself and mainly triggers the notify.
                                updateFeed(index, feed, true)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated first, because every listener and mode setup below reads
        // it.
        binding = ActivitySologramMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarsPadding()

        binding.sologramMainAppbar.profileImage.setOnClickListener {
            binding.sologramMainSwipeRefresh.isRefreshing = true
            scrollToTop(0)
            presenter.loadFeeds(null)
        }

        binding.sologramMainAppbar.searchButton.setOnClickListener {
            startActivity(Intent(this, SologramSearchActivity::class.java))
        }

        // The adapter and span lookup are set before the layout manager, so the first layout
        // already uses full-width header and loading rows.
        binding.sologramMainRecyclerView.adapter = adapter
        // header and trailing items take the full row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.items.getOrNull(position)?.viewType) {
                    0, 3 -> TOTAL_COL
                    else -> 1
                }
            }
        }
        binding.sologramMainRecyclerView.layoutManager = gridLayoutManager
        // The photo book upload button starts hidden. Only a photo book opened from a profile
        // shows it.
        binding.photobookMainUploadButton.hide(null)
        binding.sologramProfileAppbar.visibility = View.GONE
        // A missing type extra, or any value not listed, falls to the else branch and sets up the
        // main feed.
        when (intent.getIntExtra(ArgumentKey.TYPE.key, PageType.SOLOGRAM_TYPE.type)) {
            PageType.PHOTO_BOOK_TYPE.type -> {
                val userIdx = intent.getIntExtra(ArgumentKey.USER_IDX.key, -1)
                val userFeedIdx = intent.getIntExtra(ArgumentKey.FEED_IDX.key, -1)
                val startFromProfile = intent.getBooleanExtra(ArgumentKey.IS_BUTTON_SHOW.key, false)
                val referFrom = intent.getStringExtra(ArgumentKey.REFER_FROM.key) ?: ""
                val openUploadPhotoDialog = intent.getBooleanExtra(ArgumentKey.SHOW_UPLOAD_PHOTO_DIALOG.key, false)
                sologramType = PageType.PHOTO_BOOK_TYPE.type

                if (startFromProfile) {
                    binding.photobookMainUploadButton.show(null)
                    binding.photobookMainUploadButton.setOnClickListener {
                        showPhotoPickerDialog()
                    }
                    binding.sologramMainFilterContainer.visibility = View.GONE
                } else {
                    hideUploadControls()
                }

                setBackButtonListener()

                // Paging is added only when no feed index was passed (-1), that is, when the whole
                // photo book is shown.
                if (userFeedIdx == -1) {
                    scrollListener = object : EndlessGridScrollListener(5) {
                        override fun onLoadMore() {
                            presenter.loadMorePhotoBook(userIdx, referFrom)
                        }
                    }
                }

                binding.sologramMainSwipeRefresh.setOnRefreshListener {
                    presenter.refreshPhotoBook(userIdx, referFrom, userFeedIdx)
                }

                hideAppBarViews()
                userInfoCallback = null
                refreshCallback = {
                    presenter.refreshPhotoBook(userIdx, referFrom, userFeedIdx)
                }
                if (openUploadPhotoDialog) {
                    showPhotoPickerDialog()
                }
            }
            PageType.SEARCH_TYPE.type -> {
                val searchTag = intent.getStringExtra(ArgumentKey.TAG_FOR_SEARCH.key)
                val genderForSearching = intent.getStringExtra(ArgumentKey.GENDER_FOR_SEARCHING.key)

                // A null or empty tag shows an error snackbar and falls back to the main feed.
                if (searchTag.isNullOrEmpty()) {
                    showSnackbar(getString(R.string.sologram_search_error))
                    configureContent(null)
                } else {
                    sologramType = PageType.SEARCH_TYPE.type

                    setBackButtonListener()
                    setAppBarTitle("#$searchTag")
                    hideUploadControls()

                    hideAppBarViews()
                    binding.sologramMainSwipeRefresh.setOnRefreshListener {
                        presenter.refreshSearch(searchTag, genderForSearching)
                    }

                    scrollListener = object : EndlessGridScrollListener(5) {
                        override fun onLoadMore() {
                            presenter.loadMoreSearch(searchTag, genderForSearching)
                        }
                    }
                    userInfoCallback = null
                    refreshCallback = {
                        presenter.refreshSearch(searchTag, genderForSearching)
                    }
                }
            }
            PageType.PROFILE_SEARCH_TYPE.type -> {
                val userIdx = intent.getIntExtra(ArgumentKey.USER_IDX.key, -1)
                val feedIdx = intent.getIntExtra(ArgumentKey.FEED_IDX.key, -1)
                val query = intent.getStringExtra(ArgumentKey.SEARCH_QUERY.key) ?: ""
                val referFrom = intent.getStringExtra(ArgumentKey.REFER_FROM.key) ?: ""
                sologramType = PageType.PROFILE_SEARCH_TYPE.type

                binding.sologramProfileAppbar.profileSearchQuery = query
                hideUploadControls()
                hideAppBarViews()

                // Only profile search shows the profile app bar. Its handlers are added later by
                // bindProfileAppbar.
                binding.sologramProfileAppbar.visibility = View.VISIBLE

                MainThread.post {
                    scrollToTop(0)
                }

                binding.sologramMainAppbar.appBar.setBackButtonClickListener {
                    finish()
                }
                setAppBarTitle("")

                binding.sologramMainSwipeRefresh.setOnRefreshListener {
                    presenter.refreshProfileSearch(userIdx, feedIdx, query, referFrom)
                }
                userInfoCallback = null
                refreshCallback = {
                    presenter.refreshProfileSearch(userIdx, feedIdx, query, referFrom)
                }
            }
            else -> {
                val feedIdx = intent.getIntExtra(ArgumentKey.FEED_IDX.key, -1)
                // A missing feed index (-1) becomes null, which gives the full main feed.
                configureContent(if (feedIdx == -1) null else feedIdx)
            }
        }

        // The listener is attached once, after the mode branch has had the chance to set it. Modes
        // that leave it null get no paging.
        scrollListener?.let {
            binding.sologramMainRecyclerView.addOnScrollListener(it)
        }

        showUploadButtonAnimation = AnimationUtils.loadAnimation(this, R.anim.transition_up_sologram_upload_button)
        showUploadButtonAnimation.setAnimationListener(UploadAnimationListener())

        hideUploadButtonAnimation = AnimationUtils.loadAnimation(this, R.anim.transition_down_sologram_upload_button)
        hideUploadButtonAnimation.setAnimationListener(HideAnimationListener())

        // The spinner and initPending are both set after the mode setup. onLoadCompleted and
        // onMyInfoLoaded clear them.
        setRefreshing(true)
        initPending.set(true)
        val layoutParams = binding.sologramMainUploadButtonContainer.layoutParams
        // The upward-move behavior is attached only when the container's parent is a
        // CoordinatorLayout.
        if (layoutParams is CoordinatorLayout.LayoutParams) {
            layoutParams.behavior = MoveUpwardBehavior()
        }
        // The callback is bound to this activity's lifecycle, so it stops receiving back presses
        // once the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * The manager is marked inactive and its queued requests are dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        sologramMetadataManager.isActive.set(false)
        sologramMetadataManager.requests.clear()
    }

    /**
     * Passes permission results on so the cropper's camera or album flow can continue.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        imageCropper.permissionHelper.handleResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // The manager is attached each time the activity starts.
        sologramMetadataManager.attach(this)
    }

    /**
     * Keeps row 0 only if it carries a feedHeader. For example, [header, a, b, loading] becomes
     * [header], and [a, b] becomes an empty list.
     */
    override fun clearFeedsKeepHeader() {
        val headerFeed = adapter.items.getOrNull(0)
        adapter.items.clear()
        if (headerFeed?.feedHeader != null) {
            adapter.items.add(headerFeed)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The filled style appears while no change is pending or when bgColorFilled is true. Otherwise
     * the button is outlined and the candy views are shown.
     */
    fun updateProfileButton(bgColorFilled: Boolean) {
        // The requested fill is stored so ToggleStateListener can apply it again once the pending
        // change ends.
        profileSelected.set(bgColorFilled)
        val backgroundColor = ContextCompat.getColor(
                this@SologramMainActivity,
                R.color.profile_search_profile_button_color
        )

        if (!profileChanged.get()) {
            binding.sologramMainProfileButton.setCardBackgroundColor(backgroundColor)
            binding.sologramMainProfileButtonText.setTextColor(Color.WHITE)
            binding.sologramMainProfileCandyText.visibility = View.GONE
            binding.sologramMainProfileCandyImage.visibility = View.GONE
            return
        }

        if (bgColorFilled) {
            binding.sologramMainProfileButton.setCardBackgroundColor(backgroundColor)
            binding.sologramMainProfileButtonText.setTextColor(Color.WHITE)
            binding.sologramMainProfileCandyText.visibility = View.GONE
            binding.sologramMainProfileCandyImage.visibility = View.GONE
            return
        }

        binding.sologramMainProfileButton.setCardBackgroundColor(Color.WHITE)
        binding.sologramMainProfileButtonText.setTextColor(backgroundColor)
        binding.sologramMainProfileCandyText.visibility = View.VISIBLE
        binding.sologramMainProfileCandyImage.visibility = View.VISIBLE
    }

    /**
     * The snackbar stays until its action is tapped or dismissSnackbar is called. Only the newest
     * one is remembered.
     */
    override fun showRetrySnackbar(contentText: String, actionText: String, onClickListener: (() -> Unit)) {
        val snackbar = Snackbar.make(binding.sologramMainCoordinator, contentText, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(actionText) {
            onClickListener()
        }
        snackbar.show()
        currentSnackbar = snackbar
    }

    /**
     * Both entries send the cropped photo's path to openPhotoBookUpload. The camera, album and
     * permission results come back through onActivityResult and onRequestPermissionsResult.
     */
    private fun showPhotoPickerDialog() {
        val entries = listOf(
                ActionListDialog.ClickEntry(SpannableString(getString(R.string.common_action_take_photo_btn))) { _, _ ->
                    imageCropper.takePhoto(::openPhotoBookUpload)
                },
                ActionListDialog.ClickEntry(SpannableString(getString(R.string.common_action_pick_album_btn))) { _, _ ->
                    imageCropper.pickFromAlbum(::openPhotoBookUpload)
                }
        )
        ActionListDialog(this, entries).show()
    }

    /** The cropped picture goes to the photo book's upload screen; its RESULT_OK reloads the book. */
    private fun openPhotoBookUpload(photoPath: String) {
        startActivityForResult(Intent(this, PhotoBookUploadActivity::class.java).putExtra("photo_path", photoPath), REQUEST_CODE_PHOTO_BOOK_UPLOAD)
    }

    override fun getSologramType(): Int {
        return sologramType
    }

    /**
     * With enabled set and a title, it uploads a story in the background, shows the spinner and
     * reloads on success. Any other input opens SologramUploadActivity instead.
     */
    private fun handleUploadRequest(title: String?, enabled: Boolean) {
        if (enabled && title != null) {
            // A second request while an upload is still running is dropped. Both success and error
            // clear the flag.
            if (uploading.get()) return
            uploading.set(true)
            binding.sologramMainSwipeRefresh.isRefreshing = true
            storyRepository.uploadStory(title, "")
                    .applyIoMainSingle()
                    .subscribeBy(onError = {
                        uploading.set(false)
                        setRefreshing(false)
                    }) {
                        uploading.set(false)
                        setRefreshing(false)
                        refreshCallback?.invoke()
                    }
                    .autoDispose()
            return
        }
        startActivity(Intent(this, SologramUploadActivity::class.java))
    }

    /**
     * An empty list is ignored. For example, appending 5 rows to 10 notifies inserts at positions
     * 10 to 14.
     */
    override fun appendFeeds(feeds: ArrayList<FeedRecyclerModel>) {
        if (feeds.isNotEmpty()) {
            val insertStart = adapter.items.size
            adapter.items.addAll(feeds)
            adapter.notifyItemRangeInserted(insertStart, feeds.size)
        }
    }

    override fun setTitle(titleRes: Int) {
        binding.sologramMainAppbar.appBar.title = getString(titleRes)
    }

    /**
     * Returns the adapter's live list, not a copy. A caller that changes it must also trigger a
     * notify.
     */
    override fun getFeedList(): MutableList<FeedRecyclerModel> {
        return adapter.items
    }

    /**
     * Each handler is set only if it is still null, so repeated binds keep the first handlers. The
     * user and feedIdx are refreshed on every call.
     */
    override fun bindProfileAppbar(user: SologramEntity.User, feedIdx: Int) {
        val profileAppbar = binding.sologramProfileAppbar
        if (profileAppbar.onBackButtonClick == null) {
            profileAppbar.onBackButtonClick = {
                finish()
            }
        }

        if (profileAppbar.onReportButtonClick == null) {
            profileAppbar.onReportButtonClick = { _, _ ->
                presenter.onReportClick(profileAppbar)
            }
        }

        if (profileAppbar.onBlockUserClick == null) {
            profileAppbar.onBlockUserClick = { _, _, _ ->
                presenter.blockUser()
            }
        }

        profileAppbar.setUser(user, feedIdx)
    }

    /**
     * An empty result leaves the list unchanged. Otherwise a leading header row is kept and every
     * other row is replaced. For example, [header, a, b] with [c] becomes [header, c].
     */
    override fun replaceFeeds(feeds: ArrayList<FeedRecyclerModel>) {
        if (feeds.isNotEmpty()) {
            val headerFeed = adapter.items.getOrNull(0)
            adapter.items.clear()
            if (headerFeed?.feedHeader != null) {
                adapter.items.add(headerFeed)
            }
            adapter.items.addAll(feeds)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Both flags are set to the same value. With false, profileChanged is false, so
     * updateProfileButton still shows the filled style. The click listener captures this call's
     * value to choose between putBookmark and removeBookmark.
     */
    override fun setProfileButtonState(userIdx: Int, bgColorFilled: Boolean) {
        profileSelected.set(bgColorFilled)
        profileChanged.set(bgColorFilled)

        binding.sologramMainProfileButton.visibility = View.VISIBLE
        updateProfileButton(bgColorFilled)

        binding.sologramMainProfileButton.setOnClickListener {
            if (!bgColorFilled) {
                presenter.putBookmark(userIdx)
            } else {
                presenter.removeBookmark(userIdx)
            }
        }
    }

    override fun setAppBarButtonVisible(visible: Boolean) {
        binding.sologramMainAppbar.notificationButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The "user_idx" extra set here is the one that the photo-book-close branch of
     * onActivityResult reads.
     */
    override fun finishWithUserIdx(userIdx: Int) {
        val intent = Intent()
        intent.putExtra("user_idx", userIdx)
        setResult(RESULT_CODE_FINISH_PHOTOBOOK_WITH_USER, intent)
        finish()
    }

    /**
     * When the profile may be opened, only the main feed launches the feed. In other modes the tap
     * does nothing.
     */
    private fun gotoUserStory(index: Int) {
        adapter.items.getOrNull(index)?.apply {
            if (canOpenProfile) {
                if (sologramType == PageType.SOLOGRAM_TYPE.type) {
                    FeedLauncher(this@SologramMainActivity).invoke(feedIdx, referTo, userIdx)
                }
            } else {
                showSnackbar(getString(R.string.profile_restricted_by_user))
            }
        }
    }

    /**
     * The photo book and profile search open the tapped feed. Every other mode opens the member's
     * profile.
     */
    private fun gotoUserProfile(index: Int) {
        adapter.items.getOrNull(index)?.apply {
            if (canOpenProfile) {
                if (sologramType == PageType.PHOTO_BOOK_TYPE.type || sologramType == PageType.PROFILE_SEARCH_TYPE.type) {
                    FeedLauncher(this@SologramMainActivity).invoke(feedIdx, referTo, userIdx)
                } else {
                    ProfileActivity.start(this@SologramMainActivity, userIdx)
                }
            } else {
                showSnackbar(getString(R.string.profile_restricted_by_user))
            }
        }
    }

    private inner class UploadAnimationListener : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
            // no-op
        }

        override fun onAnimationEnd(animation: Animation?) {
            isUploadButtonShown = true
        }

        override fun onAnimationStart(animation: Animation?) {
            // The button is made visible at the start, so the show animation can be seen.
            binding.sologramMainUploadButton.sologramUploadButton.visibility = View.VISIBLE
        }
    }

    private inner class HideAnimationListener : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
            // no-op
        }

        /**
         * The button stays on screen until the hide animation ends.
         */
        override fun onAnimationEnd(animation: Animation?) {
            binding.sologramMainUploadButton.sologramUploadButton.visibility = View.GONE
            isUploadButtonShown = false
        }

        override fun onAnimationStart(animation: Animation?) {
            // no-op
        }
    }

    /**
     * When the countdown ends, the pending change is cleared and the last requested fill is
     * applied again.
     */
    inner class ToggleStateListener : CountDownHelper.Callback {
        override fun onFinish() {
            profileChanged.set(false)
            updateProfileButton(profileSelected.get())
        }

        override fun onTick(millisUntilFinished: Long) {
            //no-op
        }
    }

    // SologramFeedView's calls from the presenter and its callbacks, on the members above.

    /** The loading row at the end of the list. */
    override fun setLoading(loading: Boolean) = setEmptyItemVisible(loading)

    /** A page has arrived: its loading row goes and the scroll listener may ask for the next one. */
    override fun setFetchingMore(fetchingMore: Boolean) {
        // The scroll listener's loading flag follows the presenter's state. When fetching ends,
        // the loading row is also removed.
        scrollListener?.isLoading = fetchingMore
        if (!fetchingMore) {
            setEmptyItemVisible(false)
        }
    }

    /** Rows have arrived: the empty message goes. */
    override fun clearFeeds() = hideEmptyTag()

    /** An empty result: only the header stays. */
    override fun clearEmptyState() = clearFeedsKeepHeader()

    override fun notifyFeedChanged() = adapter.notifyDataSetChanged()

    /** After a block or a delete: the page loads again. */
    override fun refreshFeed() {
        refreshCallback?.invoke()
    }

    override fun removeFeedItem(position: Int) = removeFeedAt(position)

    override fun getFeedItems(): List<FeedRecyclerModel> = getFeedList()

    /** The last row is gone (the member was blocked or the last post deleted). */
    override fun onFeedEmptied(position: Int) = showEmptyMessage(R.string.sologram_feed_empty)

    /** A row's reaction changed: the row takes the new state. */
    override fun changeFeedItem(type: Int, model: FeedRecyclerModel, isTaskComplete: Boolean) {
        // The type is written onto the passed model before it is copied. The first row with the
        // same feedIdx is updated, no match does nothing, and isTaskComplete decides whether the
        // adapter is notified.
        model.reactionType = type
        val position = adapter.items.indexOfFirst { it.feedIdx == model.feedIdx }
        if (position != -1) {
            updateFeed(position, model, isTaskComplete)
        }
    }

    override fun showErrorMessage(message: String) = showToast(message)

    override fun search(query: String) = searchByTag(query)

    /** The photo book's or profile search's member; -1 on the other page types. */
    override fun getUserId(): Int = intent.getIntExtra(ArgumentKey.USER_IDX.key, -1)

    override fun setProfileOpened(userIdx: Int, isOpened: Boolean) = setProfileButtonState(userIdx, isOpened)

    /**
     * Each request code pairs a startActivityForResult call with its branch in onActivityResult.
     * RESULT_CODE_FINISH_PHOTOBOOK_WITH_USER is public so other screens can send or check it.
     * TOTAL_COL sets the grid width used by the span lookup.
     */
    companion object {
        private const val REQUEST_CODE_OPEN_OTHER_PHOTOBOOK = 1938
        private const val REQUEST_CODE_PROFILE_EDIT = 1939
        private const val REQUEST_CODE_PROFILE_BUTTON = 1940
        private const val REQUEST_CODE_SHOW_COMMENT = 10385
        private const val REQUEST_CODE_BLOCK_USER = 1233
        private const val REQUEST_CODE_PHOTO_BOOK_UPLOAD = 10004
        const val RESULT_CODE_FINISH_PHOTOBOOK_WITH_USER = 10384
        private const val TOTAL_COL = 3
        const val DEFAULT_CODE = 0
    }
}
