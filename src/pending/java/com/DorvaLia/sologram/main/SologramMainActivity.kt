/*
 * Shows a three-column grid feed in one of four modes chosen from the launching intent's type: the
 * main feed, a tag search, a photo book, or a profile search. onCreate looks up every view by ID,
 * builds the binding by hand, and then, for the chosen mode, sets up the refresh listener, the
 * scroll listener, userInfoHandler and reloadAction. SologramMainPresenter calls back through the
 * SologramMainView methods, which change feedAdapter.items in place, and may keep a header item at
 * index 0. Startup follows a fixed order: onCreate sets initialLoading, then onMyInfoLoaded clears
 * it and runs reloadAction once, while a failed first load disables pull-to-refresh and shows a
 * retry snackbar. onActivityResult matches request codes used here and by other screens, and
 * removes, updates or reloads feed items, or passes a block result back to the caller.
 */
package com.DorvaLia.sologram.main

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import avatar.AvatarLoader
import avatar.AvatarSize
import candyapi.CandyApi
import com.DorvaLia.R
import com.DorvaLia.base.view.StrokeCardView
import com.DorvaLia.helpers.CandyResultConsumer
import com.DorvaLia.helpers.ColorUtils
import com.DorvaLia.helpers.DefaultErrorHandler
import unnamed.DialogClickListener
import com.DorvaLia.helpers.PhotoPickerHelper
import com.DorvaLia.profile.PhotoBookUploadActivity
import com.DorvaLia.sologram.feed.SologramFeedActivity
import com.DorvaLia.sologram.main.common.MoveUpwardBehavior
import com.norlanor.presenter.sologram.main.component.SologramProfileSearchAppbar
import com.norlanor.presenter.sologram.upload.SologramUploadActivity
import com.DorvaLia.web.WebActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity
import common.EndlessScrollListener
import common.UploadErrorHandler
import common.UploadSuccessHandler
import databinding.ActivitySologramMainBinding
import databinding.SologramAppbarBinding
import databinding.SologramFilterBinding
import databinding.SologramUploadButtonBinding
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import listener.ViewClickListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import photobookapi.PhotoBookApi
import profileaction.ProfileActionClickListener
import profilemenu.ProfileMenuClickListener
import radio.RadioCheckedChangeListener
import refresh.FeedRefreshListener
import rx.RxTimer
import rx.RxUtils
import snackbar.SnackbarUtils
import sologrambase.BaseSologramActivity
import sologrambase.SologramUploadObserver
import sologramfeed.SologramFeedAdapter
import sologramfeed.SologramFeedItem
import sologrammain.AppbarClickListener
import sologrammain.CandyLoadedCallback
import sologrammain.FeedSpanSizeLookup
import sologrammain.FilterCheckedChangeListener
import sologrammain.LoadMoreErrorCallback
import sologrammain.LoadMoreSuccessCallback
import sologrammain.MainClickListener
import sologrammain.PhotoBookRefreshListener
import sologrammain.PhotoBookReloadAction
import sologrammain.PhotoBookScrollListener
import sologrammain.ProfileButtonClickListener
import sologrammain.ProfileSearchRefreshListener
import sologrammain.ProfileSearchReloadAction
import sologrammain.RetryAction
import sologrammain.SologramMainPresenter
import sologrammain.SologramMainView
import sologrammain.SologramRepository
import sologrammain.TagSearchRefreshListener
import sologrammain.TagSearchReloadAction
import sologrammain.TagSearchScrollListener
import sologrammain.UploadButtonClickListener
import sologrammain.UploadButtonHideListener
import sologrammain.UploadButtonShowListener
import sologrammain.UploadFinishCallback
import sologrammain.UploadStartCallback
import sologramtype.SologramIntentKey
import sologramtype.SologramIntents
import sologramtype.SologramType
import util.ViewUtils
import unnamed.ViewCompatWriter
import unnamed.GsonProvider
import unnamed.DisposableTextUtils
import unnamed.CandyDataCache

class SologramMainActivity : BaseSologramActivity(), SologramMainView, SologramUploadObserver.Listener {

    /**
     * Assigned only in onCreate, so any view callback that runs before onCreate would hit an
     * uninitialized lateinit property.
     */
    lateinit var binding: ActivitySologramMainBinding

    /**
     * Both animations are loaded at the end of onCreate; the main-feed scroll listener starts them
     * as the list scrolls.
     */
    lateinit var showUploadButtonAnimation: Animation
    lateinit var hideUploadButtonAnimation: Animation

    /**
     * The main-feed scroll listener reads this to decide whether to start the show or the hide
     * animation; this file never assigns it after its initial false.
     */
    var uploadButtonShown = false
    val feedLayoutManager = GridLayoutManager(this, 3)
    /**
     * Both callbacks open SologramFeedActivity with request code 1233, so onActivityResult can
     * remove a feed or a user's feeds that the detail screen reports; the second callback always
     * passes false for the button flag.
     */
    val feedAdapter = SologramFeedAdapter(
        { userIdx: Int, referFrom: String, feedIdx: Int, isButtonShow: Boolean ->
            startActivityForResult(
                SologramFeedActivity.IntentFactory.createIntent(this, userIdx, referFrom, feedIdx, isButtonShow, 224),
                1233
            )
        },
        { userIdx: Int, feedIdx: Int, referFrom: String ->
            startActivityForResult(
                SologramFeedActivity.IntentFactory.createIntent(this, userIdx, referFrom, feedIdx, false, 224),
                1233
            )
        }
    )

    /**
     * Holds only the last retry snackbar, so dismissSnackbar can close it; short snackbars from
     * showSnackbar and showSnackbarRes are not stored.
     */
    var snackbar: Snackbar? = null
    /**
     * Set for each mode in onCreate or initSologramFeed; invoked once by onMyInfoLoaded after
     * startup and again after an OK result for request 10004.
     */
    var reloadAction: (() -> Unit)? = null
    /**
     * Non-null only in the main feed without a feedIdx, where it forwards the loaded info to
     * presenter.initUserInfo.
     */
    var userInfoHandler: ((SologramEntity.MyInfo) -> Unit)? = null
    /**
     * Attached to the recycler at the end of onCreate when non-null; it stays null in a
     * single-feed main view and in a photo book opened for one feed, so those screens do not page.
     */
    var scrollListener: EndlessScrollListener? = null

    val presenter = SologramMainPresenter(this, SologramRepository())

    /**
     * True from the end of onCreate until the first onMyInfoLoaded; while true, onLoadError shows
     * a retry snackbar instead of only stopping the spinners.
     */
    val initialLoading = AtomicBoolean(false)
    /**
     * Set together with profileButtonSelected by showProfileButton, and set to true for request
     * 1940; while false, changeProfileButton always uses the filled style.
     */
    val profileButtonEnabled = AtomicBoolean(false)
    val profileButtonSelected = AtomicBoolean(false)
    /**
     * Lazy, so the timer is created only when its value is first read.
     */
    val delayedRequest = lazy { RxTimer.delay(3L, DelayedRequestAction(this)) }

    /**
     * Starts as the main type and is overwritten by the mode branch in onCreate; openTagSearch,
     * setHeader, onBackPressed and onActivityResult choose their behaviour from it.
     */
    var screenType = SologramType.SOLOGRAM_TYPE.type

    /**
     * Receives both activity results and permission results, from onActivityResult and
     * onRequestPermissionsResult.
     */
    val permissionHelper = PhotoPickerHelper(this)

    /**
     * Adds one type-3 footer at the end on show, and removes every type-3 item anywhere on hide.
     * Example: [header, a, b] becomes [header, a, b, footer], and a second show leaves it
     * unchanged because the last item is already a footer.
     */
    override fun showLoader(show: Boolean) {
        if (show) {
            val items = feedAdapter.items
            // type 3 is the loading footer item
            if (items.isNotEmpty() && items.last().type == 3) {
                return
            }
            items.add(SologramFeedItem(3, "", false, 0, 0, "", 0, "", SpannableStringBuilder(), -1))
            feedAdapter.notifyDataSetChanged()
        } else {
            feedAdapter.items.removeAll { it.type == 3 }
            feedAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Puts previousTotal back to 0 and sets loading to true, so the paging state starts over after
     * a refresh; nothing happens in modes without a listener.
     */
    override fun resetScrollListener() {
        scrollListener?.let {
            it.previousTotal = 0
            it.loading = true
        }
    }

    override fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    override fun setRefreshing(show: Boolean) {
        binding.sologramMainSwipeRefresh.isRefreshing = show
    }

    /**
     * Fills the profile-search app bar for one user. The three callbacks are assigned only while
     * still null, so calling this again keeps the first ones, while the thumbnail, the nickname
     * and the click listeners are bound again on every call.
     */
    override fun showProfileSearchUser(user: SologramEntity.ProfileUser, index: Int) {
        val searchAppbar = binding.sologramProfileAppbar

        if (searchAppbar.onBackButtonClick == null) {
            searchAppbar.onBackButtonClick = { _: View -> finish() }
        }
        if (searchAppbar.onReportButtonClick == null) {
            // The report page is opened with request code 1938; a 10384 result from it is handled
            // in onActivityResult by passing it on and finishing in this mode.
            searchAppbar.onReportButtonClick = { _: SologramEntity.ProfileUser, targetIdx: Int ->
                val url = "/mobile/report?token=" + ViewUtils.getAccessToken() +
                    "&report_type=4&target_type=0&target_idx=" + targetIdx
                startActivityForResult(WebActivity.getWebOpenIntent(this, url), 1938)
            }
        }
        if (searchAppbar.onBlockUserClick == null) {
            // Blocks through the presenter with the flag true; the clicked user's index argument
            // is ignored.
            searchAppbar.onBlockUserClick = { userIdx: Int, blockUser: SologramEntity.ProfileUser, _: Int ->
                presenter.blockUser(userIdx, blockUser.userKey, true)
            }
        }
        val appbarBinding = searchAppbar.binding
        ViewUtils.loadImage(appbarBinding.sologramProfileSearchThumbnail, user.thumbnailUrl, null, 6)
        appbarBinding.sologramProfileSearchNickname.text = user.nickname ?: ""
        appbarBinding.sologramProfileSearchBackButton.setOnClickListener(ViewClickListener(searchAppbar, 25))
        appbarBinding.sologramProfileSearchReportButton.setOnClickListener(
            ProfileActionClickListener(searchAppbar, user, index, 1)
        )
        appbarBinding.sologramProfileSearchBlockButton.setOnClickListener(
            ProfileMenuClickListener(searchAppbar, user, index)
        )
    }

    /**
     * Used by every mode except the main feed list, so only that list shows the floating upload
     * bar and the gender filter.
     */
    fun hideUploadButtonAndFilter() {
        binding.sologramMainUploadButton.sologramUploadButton.visibility = View.GONE
        binding.sologramMainFilterContainer.visibility = View.GONE
    }

    fun initNavigationButton() {
        binding.sologramMainAppbar.sologramAppbarNavigation.setImageResource(2131232192)
        // The same navigation icon and listener are reused by the main, tag-search and photo-book
        // modes; profile search replaces both afterwards.
        binding.sologramMainAppbar.sologramAppbarNavigation.setOnClickListener(MainClickListener(this, 2))
    }

    override fun dismissSnackbar() {
        snackbar?.dismiss()
    }

    /**
     * With a feedIdx, this sets up a single-feed view: the upload bar, filter and profile views
     * are hidden, there is no scroll listener or user-info handler, and reloadAction loads that
     * one feed. Without one, it wires the filter radios, the avatar and an endless scroll
     * listener; that listener is attached only later in onCreate, so this must run before that
     * step.
     */
    fun initSologramFeed(feedIdx: Int?) {
        val hasFeedIdx = feedIdx != null
        if (hasFeedIdx) {
            hideUploadButtonAndFilter()
            hideProfileViews()
        } else {
            binding.sologramMainFilter.sologramFilterAllRadio.setOnCheckedChangeListener(RadioCheckedChangeListener(this, 1))
            binding.sologramMainFilter.sologramFilterDifferentRadio.setOnCheckedChangeListener(
                FilterCheckedChangeListener(this, 0)
            )
            AvatarLoader.load(AvatarSize.SMALL, binding.sologramMainAppbar.sologramAppbarProfile, false)
            scrollListener = object : EndlessScrollListener(5) {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val activity = this@SologramMainActivity
                    val recycler = activity.binding.sologramMainRecyclerView
                    // The two thresholds leave an 8dp gap, so the bar does not flicker near the
                    // boundary. Example: an offset of 104dp starts neither animation, above 108dp
                    // it shows the bar if hidden, and at 100dp or less it hides the bar if shown.
                    if (recycler.computeVerticalScrollOffset() > ViewUtils.dpToPx(108, activity) && !activity.uploadButtonShown) {
                        activity.binding.sologramMainUploadButton.sologramUploadButton
                            .startAnimation(activity.showUploadButtonAnimation)
                    } else if (recycler.computeVerticalScrollOffset() <= ViewUtils.dpToPx(100, activity) && activity.uploadButtonShown) {
                        activity.binding.sologramMainUploadButton.sologramUploadButton
                            .startAnimation(activity.hideUploadButtonAnimation)
                    }
                }

                // Skips while pull-to-refresh is running. The presenter's isLoadingMore flag is
                // set here before the request so that only one page request runs at a time; this
                // method never resets it.
                override fun onLoadMore() {
                    val activity = this@SologramMainActivity
                    if (activity.binding.sologramMainSwipeRefresh.isRefreshing) {
                        return
                    }
                    val mainPresenter = activity.presenter
                    val isLoadingMore = mainPresenter.isLoadingMore
                    if (!isLoadingMore.get()) {
                        isLoadingMore.set(true)
                        val view = mainPresenter.view
                        // The cursor comes from the last item in the list, both its feedIdx and
                        // its lastId; with an empty list both are null, which requests the first
                        // page. They are read before the loader footer is appended.
                        val lastFeedIdx = view.getFeeds()?.takeIf { it.isNotEmpty() }?.last()?.feedIdx
                        val lastId = view.getFeeds()?.takeIf { it.isNotEmpty() }?.last()?.lastId
                        // The presenter-side flag keeps the footer from being requested twice;
                        // showLoader also refuses to add a second trailing footer.
                        val isLoaderShown = mainPresenter.isLoaderShown
                        if (!isLoaderShown.get()) {
                            isLoaderShown.set(true)
                            view.showLoader(true)
                        }
                        // Uses the current gender filter and the cursor taken above; the success
                        // and error callbacks receive the presenter, which handles the result.
                        mainPresenter.repository.getSologramFeeds(
                            view.getGenderFilter(),
                            null,
                            lastFeedIdx,
                            lastId,
                            LoadMoreSuccessCallback(mainPresenter),
                            LoadMoreErrorCallback(mainPresenter)
                        )
                    }
                }
            }
        }
        // These steps run in both branches, so the title, the navigation button, the refresh
        // listener, userInfoHandler and reloadAction are always replaced, even when onCreate fell
        // back here from a tag search with an empty query.
        screenType = SologramType.SOLOGRAM_TYPE.type
        setTitle(R.string.sologram_main_appbar_title)
        updateTitleColor(false)
        initNavigationButton()
        binding.sologramMainSwipeRefresh.setOnRefreshListener(FeedRefreshListener(this, feedIdx, 1))
        userInfoHandler = if (!hasFeedIdx) presenter::initUserInfo else null
        // The single-feed case wraps loadFeeds so that the same feedIdx is reused on every reload.
        reloadAction = if (hasFeedIdx) {
            { presenter.loadFeeds(feedIdx) }
        } else {
            presenter::initForBlockingUserInSologram
        }
    }

    override fun hideEmptyTag() {
        binding.sologramMainEmptyTag.visibility = View.GONE
    }

    fun hideProfileViews() {
        binding.sologramMainAppbar.sologramAppbarBadge.visibility = View.GONE
        binding.sologramMainAppbar.sologramAppbarProfile.visibility = View.GONE
        binding.sologramMainAppbar.sologramAppbarMenu.visibility = View.GONE
    }

    /**
     * Stores the selection and then chooses a style: a disabled or selected button gets the
     * theme-colored card with white text (-1 as an ARGB color int) and no candy price, otherwise
     * the card is white with theme-colored text and the price is shown. Example: enabled and not
     * selected gives the white card.
     */
    fun changeProfileButton(selected: Boolean) {
        profileButtonSelected.set(selected)

        val themeColor = ContextCompat.getColor(this, R.color.profile_search_profile_button_color)
        when {
            profileButtonEnabled.get().not() -> {
                binding.sologramMainProfileButton.setCardBackgroundColor(themeColor)
                binding.sologramMainProfileButtonText.setTextColor(-1)
                binding.sologramMainProfileCandyText.visibility = View.GONE
                binding.sologramMainProfileCandyImage.visibility = View.GONE
            }
            selected -> {
                binding.sologramMainProfileButton.setCardBackgroundColor(themeColor)
                binding.sologramMainProfileButtonText.setTextColor(-1)
                binding.sologramMainProfileCandyText.visibility = View.GONE
                binding.sologramMainProfileCandyImage.visibility = View.GONE
            }
            else -> {
                binding.sologramMainProfileButton.setCardBackgroundColor(-1)
                binding.sologramMainProfileButtonText.setTextColor(themeColor)
                binding.sologramMainProfileCandyText.visibility = View.VISIBLE
                binding.sologramMainProfileCandyImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns "opposite" only when the different-gender radio is checked; any other state,
     * including neither radio checked, gives "all".
     */
    override fun getGenderFilter(): String {
        return if (binding.sologramMainFilter.sologramFilterDifferentRadio.isChecked) "opposite" else "all"
    }

    fun updateTitleColor(highlighted: Boolean) {
        binding.sologramMainAppbar.sologramAppbarTitle.setTextColor(
            if (highlighted) ColorUtils.getColor(R.color.content_text) else ColorUtils.getColor(R.color.dust)
        )
    }

    /**
     * For a photo book with a path, the shared isUploading flag makes a second tap during an
     * upload do nothing. The file is sent as a form part named "photo" with type image/jpeg, and
     * both the error and success handlers receive onFinish. Any other case, including a photo book
     * with a null path, opens the regular upload screen.
     */
    fun uploadPhoto(photoPath: String?, isPhotoBook: Boolean) {
        if (isPhotoBook && photoPath != null) {
            val onStart = UploadStartCallback(this)
            val onFinish = UploadFinishCallback(this)
            val isUploading = PhotoBookUploadActivity.isUploading
            if (!isUploading.get()) {
                isUploading.set(true)
                onStart.invoke()
                val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("photo", "photo.jpg", File(photoPath).asRequestBody("image/jpeg".toMediaTypeOrNull()))
                    .build()
                val api = GsonProvider.retrofit.create(PhotoBookApi::class.java) as PhotoBookApi
                DisposableTextUtils.addToNewComposite(
                    RxUtils.applySchedulers(api.uploadProfilePhoto(body))
                        .subscribeBy(UploadErrorHandler(onFinish), UploadSuccessHandler(onFinish, this))
                )
            }
        } else {
            startActivity(Intent(this, SologramUploadActivity::class.java))
        }
    }

    /**
     * Cannot be cancelled by back or an outside tap, so only the confirm button closes it.
     */
    override fun showAlertDialog(message: String) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(message)
            .setPositiveButton(R.string.confirm, DialogClickListener(this, 6))
            .show()
    }

    /**
     * The arguments fill the placeholders of the photo book user title string, in order.
     */
    override fun setTitleFormatArgs(vararg args: Any?) {
        val format = getString(R.string.profile_search_photobook_user_title)
        binding.sologramMainAppbar.sologramAppbarTitle.text = String.format(format, *args)
    }

    /**
     * Always stops the footer loader and the refresh spinner. Only during the first load does it
     * also disable pull-to-refresh and show an indefinite retry snackbar; onMyInfoLoaded enables
     * pull-to-refresh again.
     */
    override fun onLoadError() {
        showLoader(false)
        setRefreshing(false)

        if (initialLoading.get()) {
            binding.sologramMainSwipeRefresh.isEnabled = false
            showRetrySnackbar(
                getString(R.string.common_server_response_error_without_retry),
                getString(R.string.common_retry),
                RetryAction(this)
            )
        }
    }

    /**
     * Jumps without animation to the first adapter position.
     */
    override fun scrollToTop(position: Int) {
        binding.sologramMainRecyclerView.scrollToPosition(0)
    }

    override fun getStringRes(stringRes: Int): String {
        return getString(stringRes)
    }

    /**
     * Works only in the main mode and only with more than two items. Example: [header, a] is
     * ignored, while [header, a, b] opens a tag search with the "all" filter.
     */
    override fun openTagSearch(tag: String) {
        if (screenType == SologramType.SOLOGRAM_TYPE.type && feedAdapter.items.size > 2) {
            startActivity(SologramIntents.tagSearchIntent(this, tag, "all"))
        }
    }

    /**
     * Keeps index 0 only when it carries a header. Example: [header, a, b] becomes [header], and
     * [a, b] becomes empty.
     */
    override fun clearFeeds() {
        val guideItem = feedAdapter.items.getOrNull(0)
        feedAdapter.items.clear()
        if (guideItem != null && guideItem.header != null) {
            feedAdapter.items.add(guideItem)
        }
        feedAdapter.notifyDataSetChanged()
    }

    /**
     * Copies every field onto the existing item object instead of replacing it in the list. An
     * out-of-range position copies nothing but still notifies when asked; the 10385 result passes
     * the item itself, so the copy there leaves the fields unchanged.
     */
    override fun updateFeed(position: Int, feedModel: SologramFeedItem, isAdapterUpdateNeeded: Boolean) {
        val item = feedAdapter.items.getOrNull(position)
        if (item != null) {
            item.type = feedModel.type
            item.feedTypeIdx = feedModel.feedTypeIdx
            item.contentTypeIdx = feedModel.contentTypeIdx
            item.feedIdx = feedModel.feedIdx
            item.userIdx = feedModel.userIdx
            item.lastId = feedModel.lastId
            item.nickname = feedModel.nickname
            item.url = feedModel.url
            item.foodUrl = feedModel.foodUrl
            item.isFood = feedModel.isFood
            item.date = feedModel.date
            item.isDate = feedModel.isDate
            item.data = feedModel.data
            item.thumbnailUrl = feedModel.thumbnailUrl
            item.thirdPhotoUrl = feedModel.thirdPhotoUrl
            item.commentCount = feedModel.commentCount
            item.thirdFoodUrl = feedModel.thirdFoodUrl
            item.viewCount = feedModel.viewCount
            item.likeCount = feedModel.likeCount
            item.cursor = feedModel.cursor
            item.candyPrice = feedModel.candyPrice
            item.homeIsDate = feedModel.homeIsDate
            item.tag = feedModel.tag
            item.alreadyHasLoveCandy = feedModel.alreadyHasLoveCandy
            item.alreadyHasLike = feedModel.alreadyHasLike
            item.commentedCommentId = feedModel.commentedCommentId
            item.isSaved = feedModel.isSaved
            item.disabledDonut = feedModel.disabledDonut
            item.disabledIdealType = feedModel.disabledIdealType
            item.callMatchingDonutFeedList = feedModel.callMatchingDonutFeedList
            item.completePayData = feedModel.completePayData
        }
        if (isAdapterUpdateNeeded) {
            feedAdapter.notifyDataSetChanged()
        }
    }

    /**
     * An empty list is ignored and the current items stay. Otherwise every item is replaced, and a
     * header at index 0 survives. Example: [header, a] with [c, d] becomes [header, c, d].
     */
    override fun setFeeds(list: ArrayList<SologramFeedItem>) {
        if (list.isNotEmpty()) {
            val guideItem = feedAdapter.items.getOrNull(0)
            feedAdapter.items.clear()
            if (guideItem != null && guideItem.header != null) {
                feedAdapter.items.add(guideItem)
            }
            feedAdapter.items.addAll(list)
            feedAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only the click target changes here; the button's label is set by setHeader.
     */
    override fun setUploadButton(text: String, photoPath: String?, isPhotoBook: Boolean) {
        binding.sologramMainUploadButton.sologramUploadButton.setOnClickListener(
            UploadButtonClickListener(this, photoPath, isPhotoBook)
        )
    }

    /**
     * Enabled and selected both take isDonut, so either value starts in the filled style: false
     * goes through the disabled branch and true through the selected branch. The white style needs
     * the button enabled and a later changeProfileButton(false).
     */
    override fun showProfileButton(candy: Int, isDonut: Boolean) {
        profileButtonSelected.set(isDonut)
        profileButtonEnabled.set(isDonut)
        binding.sologramMainProfileButton.visibility = View.VISIBLE
        changeProfileButton(isDonut)
        binding.sologramMainProfileButton.setOnClickListener(ProfileButtonClickListener(this, candy, isDonut))
    }

    /**
     * The snackbar stays until it is dismissed or its action runs; its reference replaces the
     * stored one so dismissSnackbar can find it.
     */
    override fun showRetrySnackbar(message: String, buttonMessage: String, action: (() -> Unit)?) {
        val snackbar = Snackbar.make(binding.sologramMainCoordinator, message, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(buttonMessage, ViewClickListener(action, 24))
        snackbar.show()
        this.snackbar = snackbar
    }

    override fun showToastRes(stringRes: Int) {
        Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).show()
    }

    override fun setBadgeVisible(visible: Boolean) {
        binding.sologramMainAppbar.sologramAppbarBadge.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun currentScreenType(): Int = screenType

    /**
     * Enables pull-to-refresh again, passes the info on only in the main feed list, and runs
     * reloadAction only on the first call after onCreate. In every mode, the first feed load
     * therefore waits for this callback.
     */
    override fun onMyInfoLoaded(myInfo: SologramEntity.MyInfo) {
        myInfo.toString()
        userInfoHandler.toString()

        binding.sologramMainSwipeRefresh.isEnabled = true
        userInfoHandler?.invoke(myInfo)

        if (initialLoading.get()) {
            initialLoading.set(false)
            reloadAction?.invoke()
        }
    }

    /**
     * Skips loading once the activity is destroyed. An http URL is logged to Crashlytics but is
     * still loaded.
     */
    override fun setProfileImage(photoUrl: String) {
        if (isDestroyed.not()) {
            if (photoUrl.startsWith("http://", false)) {
                FirebaseCrashlytics.getInstance().log("Load image with http protocol ($photoUrl)")
            }
            ViewCompatWriter.loadImageWithDefaults(binding.sologramMainAppbar.sologramAppbarProfile, photoUrl, null, 6)
        }
    }

    /**
     * Appends and notifies only the new range. Example: with 10 items, adding 5 gives
     * notifyItemRangeInserted(10, 5).
     */
    override fun addFeeds(list: ArrayList<SologramFeedItem>) {
        if (list.isNotEmpty()) {
            val items = feedAdapter.items
            val positionStart = items.size
            items.addAll(list)
            feedAdapter.notifyItemRangeInserted(positionStart, list.size)
        }
    }

    /**
     * Only the main mode keeps a header item. An empty list gets it appended without a notify, and
     * otherwise index 0 is overwritten whatever it held. The upload button text is updated in
     * every mode.
     */
    override fun setHeader(header: SologramEntity.Header) {
        header.toString()
        if (screenType == SologramType.SOLOGRAM_TYPE.type) {
            val items = feedAdapter.items
            if (items.isEmpty()) {
                items.add(SologramFeedItem.fromHeader(header))
            } else {
                items[0] = SologramFeedItem.fromHeader(header)
                feedAdapter.notifyItemChanged(0)
            }
        }

        binding.sologramMainUploadButton.sologramUploadButton.text = header.uploadButtonText
    }

    /**
     * 10384 is the same result code that onActivityResult checks for requests 1938 and 1939, so a
     * caller can remove the blocked user's feeds.
     */
    override fun finishWithBlockedUser(userIdx: Int) {
        setResult(10384, Intent().putExtra("user_idx", userIdx))
        finish()
    }

    /**
     * Only request 1940 changes the profile button, and it enables and selects it regardless of
     * the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1940) {
            profileButtonEnabled.set(true)
            changeProfileButton(true)
        }

        // In profile search, the block result is passed on and this screen closes; elsewhere that
        // user's feeds are removed, with a user_idx of 0 or a missing one ignored. The return
        // skips the permission helper and every later branch.
        if (requestCode == 1938 && resultCode == 10384 && data != null) {
            if (screenType == SologramType.PROFILE_SEARCH_TYPE.type) {
                setResult(10384, data)
                finish()
            } else {
                val userIdx = data.getIntExtra("user_idx", 0).takeIf { it != 0 }
                if (userIdx != null) {
                    removeUserFeeds(userIdx)
                }
            }
            return
        }

        if (requestCode == 1233 && resultCode == RESULT_OK && data != null) {
            // Missing extras default to -1, and only positive IDs count, so 0 is also treated as
            // missing.
            val userIdx = data.getIntExtra("userIdx", -1).takeIf { it > 0 }
            val feedIdx = data.getIntExtra("feedIdx", -1).takeIf { it > 0 }
            if (userIdx != null && feedIdx != null) {
                var position = -1
                // The loop does not stop early, so if several items share the feedIdx, the last
                // match is removed.
                feedAdapter.items.forEachIndexed { index, item ->
                    if (item.feedIdx == feedIdx) {
                        position = index
                    }
                }
                if (position != -1) {
                    removeFeed(position)
                }
            } else if (userIdx != null) {
                // With a user ID but no feed ID, a short toast is shown and all of that user's
                // items are removed.
                Toast.makeText(this, "삭제된 피드입니다.", Toast.LENGTH_SHORT).show()
                removeUserFeeds(userIdx)
            }
        }

        // A 10384 result from request 1939 is passed on unchanged and this screen finishes.
        if (requestCode == 1939 && resultCode == 10384) {
            setResult(10384, data)
            finish()
        }

        // Every result that gets this far reaches the helper, including requests 1233, 1939 and
        // 1940.
        permissionHelper.onActivityResult(requestCode, resultCode, data)

        if (resultCode != RESULT_OK) {
            return
        }

        // After an upload, a message and type from the result give a typed snackbar, otherwise the
        // default success text is shown; the list is reloaded either way.
        if (requestCode == 10004) {
            val message = data?.getStringExtra("message")
            val type = data?.getStringExtra("type")
            if (message != null && type != null) {
                SnackbarUtils.showWithType(binding.sologramMainCoordinator, message, type, 0, null, 28)
            } else {
                showSnackbarRes(R.string.success_photo_upload)
            }
            reloadAction?.invoke()
        }

        // Both values must be 0 or more, unlike request 1233, which needs positive IDs. Every item
        // with that feedIdx gets the new comment count and a full refresh.
        if (requestCode == 10385 && data != null) {
            val sologramId = data.getIntExtra("feed_idx", -1)
            val commentCount = data.getIntExtra("comment_count", -1)
            if (sologramId >= 0 && commentCount >= 0) {
                feedAdapter.items.forEachIndexed { index, item ->
                    if (item.feedIdx == sologramId) {
                        item.commentCount = commentCount
                        updateFeed(index, item, true)
                    }
                }
            }
        }
    }

    /**
     * When the list is not at its top, back scrolls up instead of leaving. From position 12 or
     * further it first jumps to position 6 so the smooth scroll stays short. Example: with
     * position 40 first visible, it jumps to 6 and then animates to 0. The main mode also reloads
     * the first page.
     */
    override fun onBackPressed() {
        // findFirstVisibleItemPosition returns -1 when no item is laid out, which also counts as
        // not at the top here.
        if (feedAdapter.items.size != 0 && feedLayoutManager.findFirstVisibleItemPosition() != 0) {
            if (feedLayoutManager.findFirstVisibleItemPosition() < 12) {
                binding.sologramMainRecyclerView.smoothScrollToPosition(0)
            } else {
                feedLayoutManager.scrollToPositionWithOffset(6, 0)
                binding.sologramMainRecyclerView.smoothScrollToPosition(0)
            }
            if (screenType == SologramType.SOLOGRAM_TYPE.type) {
                presenter.loadFeeds(null)
            }
            return
        }
        super.onBackPressed()
    }

    /**
     * Builds the views and the binding, then sets up the chosen mode. The mode branch must set
     * scrollListener before it is attached, and the animations and initialLoading are set last,
     * before any user scroll or presenter callback can use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent; setContentView attaches the root later.
        val view = layoutInflater.inflate(R.layout.activity_sologram_main, null, false)
        // Each lookup throws a NullPointerException naming the missing resource, so a layout
        // without one of these views fails at startup and not at first use.
        val uploadFab = ViewUtils.findChildViewById(R.id.photobook_main_upload_button, view) as FloatingActionButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.photobook_main_upload_button)
            )
        val appbarView = ViewUtils.findChildViewById(R.id.sologram_main_appbar, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sologram_main_appbar)
            )
        val appbarBinding = SologramAppbarBinding.bind(appbarView)
        val coordinator = ViewUtils.findChildViewById(R.id.sologram_main_coordinator, view) as CoordinatorLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sologram_main_coordinator)
            )
        val emptyTag = ViewUtils.findChildViewById(R.id.sologram_main_empty_tag, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sologram_main_empty_tag)
            )
        val filterView = ViewUtils.findChildViewById(R.id.sologram_main_filter, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sologram_main_filter)
            )
        // The filter radios and labels are searched only inside the filter view, not in the whole
        // layout.
        val allRadio = ViewUtils.findChildViewById(R.id.sologram_filter_all_radio, filterView) as AppCompatRadioButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + filterView.resources.getResourceName(R.id.sologram_filter_all_radio)
            )
        val allText = ViewUtils.findChildViewById(R.id.sologram_filter_all_text, filterView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + filterView.resources.getResourceName(R.id.sologram_filter_all_text)
            )
        val differentRadio = ViewUtils.findChildViewById(R.id.sologram_filter_different_radio, filterView) as AppCompatRadioButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + filterView.resources.getResourceName(R.id.sologram_filter_different_radio)
            )
        val differentText = ViewUtils.findChildViewById(R.id.sologram_filter_different_text, filterView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + filterView.resources.getResourceName(R.id.sologram_filter_different_text)
            )
        val filterBinding = SologramFilterBinding(
            filterView as ConstraintLayout,
            allRadio,
            allText,
            differentRadio,
            differentText,
            15
        )
        val filterContainer = ViewUtils.findChildViewById(R.id.sologram_main_filter_container, view) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sologram_main_filter_container)
            )
        val profileButton = ViewUtils.findChildViewById(R.id.sologram_main_profile_button, view) as StrokeCardView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sologram_main_profile_button)
            )
        val profileButtonText = ViewUtils.findChildViewById(R.id.sologram_main_profile_button_text, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sologram_main_profile_button_text)
            )
        val candyImage = ViewUtils.findChildViewById(R.id.sologram_main_profile_candy_image, view) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sologram_main_profile_candy_image)
            )
        val candyText = ViewUtils.findChildViewById(R.id.sologram_main_profile_candy_text, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sologram_main_profile_candy_text)
            )
        val recyclerView = ViewUtils.findChildViewById(R.id.sologram_main_recycler_view, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sologram_main_recycler_view)
            )
        val swipeRefresh = ViewUtils.findChildViewById(R.id.sologram_main_swipe_refresh, view) as SwipeRefreshLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sologram_main_swipe_refresh)
            )
        val uploadButtonView = ViewUtils.findChildViewById(R.id.sologram_main_upload_button, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sologram_main_upload_button)
            )
        val uploadButtonText = ViewUtils.findChildViewById(R.id.sologram_upload_button, uploadButtonView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + uploadButtonView.resources.getResourceName(R.id.sologram_upload_button)
            )
        val uploadButtonBinding = SologramUploadButtonBinding(uploadButtonView as ConstraintLayout, uploadButtonText, 5)
        val uploadButtonContainer = ViewUtils.findChildViewById(R.id.sologram_main_upload_button_container, view) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sologram_main_upload_button_container)
            )
        val profileAppbar = ViewUtils.findChildViewById(R.id.sologram_profile_appbar, view) as SologramProfileSearchAppbar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sologram_profile_appbar)
            )
        val dividerView = ViewUtils.findChildViewById(R.id.view, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.view)
            )
        // The arguments are positional, so their order must match the binding's constructor
        // parameters.
        binding = ActivitySologramMainBinding(
            view as ConstraintLayout,
            uploadFab,
            appbarBinding,
            coordinator,
            emptyTag,
            filterBinding,
            filterContainer,
            profileButton,
            profileButtonText,
            candyImage,
            candyText,
            recyclerView,
            swipeRefresh,
            uploadButtonBinding,
            uploadButtonContainer,
            profileAppbar,
            dividerView
        )
        setContentView(view)

        binding.sologramMainAppbar.sologramAppbarProfile.setOnClickListener(AppbarClickListener(this, 0))
        binding.sologramMainAppbar.sologramAppbarMenu.setOnClickListener(MainClickListener(this, 0))

        binding.sologramMainRecyclerView.adapter = feedAdapter
        // The span lookup is set before the manager is attached, so item spans are known from the
        // first layout.
        feedLayoutManager.spanSizeLookup = FeedSpanSizeLookup(this)
        binding.sologramMainRecyclerView.layoutManager = feedLayoutManager
        // The floating button stays hidden except in photo book mode with isButtonShow.
        binding.photobookMainUploadButton.hide()

        // Hidden here and made visible only by the profile search branch.
        binding.sologramProfileAppbar.visibility = View.GONE

        // With no type extra, the main feed is used.
        val type = intent.getIntExtra(SologramIntentKey.TYPE.key, SologramType.SOLOGRAM_TYPE.type)
        if (type == SologramType.SEARCH_TYPE.type) {
            val query = intent.getStringExtra(SologramIntentKey.TAG_FOR_SEARCH.key)
            val gender = intent.getStringExtra(SologramIntentKey.GENDER_FOR_SEARCHING.key)
            // An empty or missing query shows an error snackbar and falls back to the main feed
            // list, leaving screenType as the main type.
            if (query.isNullOrEmpty()) {
                showSnackbar(getString(R.string.sologram_search_error))
                initSologramFeed(null)
            } else {
                screenType = SologramType.SEARCH_TYPE.type
                updateTitleColor(false)
                initNavigationButton()
                setTitleText("#$query")
                hideUploadButtonAndFilter()
                hideProfileViews()
                binding.sologramMainSwipeRefresh.setOnRefreshListener(TagSearchRefreshListener(this, query, gender))
                scrollListener = TagSearchScrollListener(this, query, gender)
                userInfoHandler = null
                reloadAction = TagSearchReloadAction(this, query, gender)
            }
        } else if (type == SologramType.PHOTO_BOOK_TYPE.type) {
            // Missing IDs default to -1; a feedIdx of -1 means the whole photo book and enables
            // paging.
            val feedUserIdx = intent.getIntExtra(SologramIntentKey.USER_IDX.key, -1)
            val feedIdx = intent.getIntExtra(SologramIntentKey.FEED_IDX.key, -1)
            val isButtonShow = intent.getBooleanExtra(SologramIntentKey.IS_BUTTON_SHOW.key, false)
            val referrer = intent.getStringExtra(SologramIntentKey.REFER_FROM.key) ?: ""
            screenType = SologramType.PHOTO_BOOK_TYPE.type
            if (isButtonShow) {
                binding.photobookMainUploadButton.show()
                binding.photobookMainUploadButton.setOnClickListener(MainClickListener(this, 1))
                binding.sologramMainFilterContainer.visibility = View.GONE
            } else {
                hideUploadButtonAndFilter()
            }
            updateTitleColor(true)
            initNavigationButton()

            // Paging only applies when no single feed was requested
            if (feedIdx == -1) {
                scrollListener = PhotoBookScrollListener(this, feedUserIdx, referrer)
            }
            binding.sologramMainSwipeRefresh.setOnRefreshListener(
                PhotoBookRefreshListener(this, feedUserIdx, referrer, feedIdx)
            )
            hideProfileViews()
            userInfoHandler = null
            reloadAction = PhotoBookReloadAction(this, feedUserIdx, referrer, feedIdx)
        } else if (type == SologramType.PROFILE_SEARCH_TYPE.type) {
            // Missing IDs default to -1, and missing strings become empty.
            val searchUserIdx = intent.getIntExtra(SologramIntentKey.USER_IDX.key, -1)
            val donutFeedIdx = intent.getIntExtra(SologramIntentKey.FEED_IDX.key, -1)
            val query = intent.getStringExtra(SologramIntentKey.SEARCH_QUERY.key) ?: ""
            val referrer = intent.getStringExtra(SologramIntentKey.REFER_FROM.key) ?: ""
            screenType = SologramType.PROFILE_SEARCH_TYPE.type

            binding.sologramProfileAppbar.profileSearchQuery = query
            hideUploadButtonAndFilter()
            hideProfileViews()
            binding.sologramProfileAppbar.visibility = View.VISIBLE
            val candyCallback = CandyLoadedCallback(this)
            // A cached value is used directly; otherwise the value is fetched once, and errors go
            // to DefaultErrorHandler instead of CandyLoadedCallback.
            val cachedCandy = CandyDataCache.candyData
            if (cachedCandy != null) {
                candyCallback.invoke(cachedCandy)
            } else {
                val single = (GsonProvider.retrofit.create(CandyApi::class.java) as CandyApi).getCandy()
                DisposableTextUtils.addToNewComposite(
                    single.subscribeBy(DefaultErrorHandler, CandyResultConsumer(candyCallback))
                )
            }
            // Profile search replaces the shared navigation icon, its listener, the title color,
            // the title and the app bar background.
            binding.sologramMainAppbar.sologramAppbarNavigation.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.vector_ic_nav_chevron_idealsearch_black)
            )
            binding.sologramMainAppbar.sologramAppbarNavigation.setOnClickListener(AppbarClickListener(this, 1))
            binding.sologramMainAppbar.sologramAppbarTitle.setTextColor(ColorUtils.getColor(R.color.profile_default_black))
            setTitleText("")
            binding.sologramMainAppbar.sologramAppbarContainer.setBackgroundColor(ColorUtils.getColor(R.color.white))
            binding.sologramMainSwipeRefresh.setOnRefreshListener(
                ProfileSearchRefreshListener(this, searchUserIdx, donutFeedIdx, query, referrer)
            )
            userInfoHandler = null
            reloadAction = ProfileSearchReloadAction(this, searchUserIdx, donutFeedIdx, query, referrer)
        } else {
            // -1 means no feed was requested, which gives the paged main list; any other value
            // opens the single-feed view.
            val feedIdx = intent.getIntExtra(SologramIntentKey.FEED_IDX.key, -1)
            initSologramFeed(if (feedIdx != -1) feedIdx else null)
        }
        // Modes that left scrollListener null get no paging listener.
        scrollListener?.let { binding.sologramMainRecyclerView.addOnScrollListener(it) }

        val showAnimation = AnimationUtils.loadAnimation(binding.root.context, R.anim.transition_up_sologram_upload_button)
        showAnimation.setAnimationListener(UploadButtonShowListener(this))
        showUploadButtonAnimation = showAnimation
        val hideAnimation = AnimationUtils.loadAnimation(binding.root.context, R.anim.transition_down_sologram_upload_button)
        hideAnimation.setAnimationListener(UploadButtonHideListener(this))
        hideUploadButtonAnimation = hideAnimation

        // The spinner shows until the first load either succeeds or reaches onLoadError.
        setRefreshing(true)
        initialLoading.set(true)

        (binding.sologramMainUploadButtonContainer.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior = MoveUpwardBehavior()
    }

    /**
     * Stops the shared upload observer and empties its whole listener list; onStart registers this
     * activity again.
     */
    override fun onDestroy() {
        super.onDestroy()
        val observer = SologramUploadObserver.instance
        observer.isRunning.set(false)
        observer.listeners.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The helper receives the permission results after the framework handles them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.permissionDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Registers again on every start, because onDestroy clears the observer's list.
     */
    override fun onStart() {
        super.onStart()
        SologramUploadObserver.instance.addListener(this)
    }

    override fun showSnackbarRes(stringRes: Int) {
        Snackbar.make(binding.sologramMainCoordinator, stringRes, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Removes every item with that userIdx and redraws the whole list.
     */
    override fun removeUserFeeds(userIdx: Int) {
        feedAdapter.items.removeAll { it.userIdx == userIdx }
        feedAdapter.notifyDataSetChanged()
    }

    /**
     * Items carrying a header are never removed. An out-of-range position throws inside the try
     * and is recorded to Crashlytics instead of crashing.
     */
    override fun removeFeed(position: Int) {
        try {
            // items carrying a header are never removed
            if (feedAdapter.items[position].header != null) return

            feedAdapter.items.removeAt(position)
            feedAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The main-feed onLoadMore reads the last element of this list to build its paging cursor.
     */
    override fun getFeeds(): List<SologramFeedItem> {
        return feedAdapter.items
    }

    override fun setTitle(titleId: Int) {
        binding.sologramMainAppbar.sologramAppbarTitle.text = getString(titleId)
    }

    override fun showSnackbar(text: String) {
        Snackbar.make(binding.sologramMainCoordinator, text, Snackbar.LENGTH_SHORT).show()
    }

    override fun setTitleText(text: String) {
        binding.sologramMainAppbar.sologramAppbarTitle.text = text
    }

    /**
     * The hint text changes on each call, and only hideEmptyTag hides the view again.
     */
    override fun showEmptyTag(hintId: Int) {
        binding.sologramMainEmptyTag.visibility = View.VISIBLE
        binding.sologramMainEmptyTag.text = getString(hintId)
    }
}
