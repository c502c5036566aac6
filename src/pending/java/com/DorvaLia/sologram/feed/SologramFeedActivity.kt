/*
 * Shows one feed entry of an author and pages in more entries as the user scrolls, with a header
 * that differs when the author is the signed-in user. onCreate reads the intent extras first,
 * since the list, header and requests all depend on feedIdx and authorIdx. It then wires the list
 * and its paging listener, builds the header, subscribes to the view model's LiveData pairs,
 * requests the feed and may show a snackbar. Returning from screens launched with codes 1004 to
 * 1006 reloads the feed.
 */
package com.DorvaLia.sologram.feed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import b8.LoadingItem
import b8.ProgressItem
import c5.SologramFeedBinding
import com.DorvaLia.R
import com.DorvaLia.helpers.CandyLoadedHandler
import com.DorvaLia.helpers.ErrorLogger
import com.DorvaLia.helpers.UnitsHelper
import com.DorvaLia.profile.ProfileActivity
import com.norlanor.view.WrapLinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.norlanor.Global
import com.norlanor.data.candy.entity.CandyData
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.CandyDataCache
import v7.FeedAdapter
import v7.FeedEventObserver
import v7.FeedObserver
import v7.FeedProfileLoader
import v7.SologramFeedViewModelFactory
import unnamed.PreferenceStore as KeyValueStore
import z7.FeedBaseActivity
import z7.PaginationScrollListener
import wf.SologramApi
import e8.ReactionDialog
import unnamed.GsonProvider
import unnamed.DisposableTextUtils

class SologramFeedActivity : FeedBaseActivity() {
  private lateinit var binding: SologramFeedBinding
  /**
   * Created lazily through the factory, so the view model is first built when setObservers reads
   * it during onCreate.
   */
  private val viewModel: SologramFeedViewModel by lazy {
    ViewModelProvider(this, SologramFeedViewModelFactory()).get(SologramFeedViewModel::class.java)
  }
  private var snackbarMessage: String? = null
  private var snackbarType: String? = null
  /**
   * Both indexes stay -1 when the extra is absent, and every use checks > 0, so 0 or a negative
   * value turns off loading, reactions and paging.
   */
  private var feedIdx = -1
  private var authorIdx = -1
  private var referFrom = ""
  private var isFromPhotobook = false

  /**
   * Acts only when feedIdx > 0. The lambda's referFrom shadows the field: "reaction" opens the
   * reaction dialog, "sologram_reaction" opens the profile with request 1005 so the feed reloads
   * on return, and any other value does nothing.
   */
  private val adapter = FeedAdapter { user, referFrom ->
    feedIdx.takeIf { it > 0 }?.let { feedIdx ->
      if (referFrom == "reaction") {
        ReactionDialog(
          this,
          user.userIdx,
          false,
          referFrom,
          user.nickname,
          user.thumbnail,
          this.feedIdx,
          ReactionCallback(this@SologramFeedActivity, feedIdx, referFrom)
        ).show()
      } else if (referFrom == "sologram_reaction") {
        startActivityForResult(ProfileActivity.Launcher.createIntent(this, user.userIdx, referFrom), 1005)
      }
    }
  }

  private val isInitialized = AtomicBoolean(false)
  private val isLoadingMore = AtomicBoolean(false)

  private val loadMoreListener = object : PaginationScrollListener(2) {
    override fun onLoadMore() {
      // The flag guards this call against re-entry. Once the trailing progress item is replaced by
      // the loading item, later scroll callbacks send no request for the same page.
      if (isLoadingMore.get()) return
      isLoadingMore.set(true)

      // A page is requested only when the author is known and handleLastItem returned a cursor.
      // For example, with 11 items and a ProgressItem at index 10, index 10 becomes the loading
      // item and 9 is sent as cursorIdx.
      authorIdx.takeIf { it > 0 }?.let { authorIdx ->
        handleLastItem()?.takeIf { it >= 0 }?.let { cursorIdx ->
          viewModel.getMoreFeedList(authorIdx, feedIdx, referFrom, cursorIdx)
        }
      }
      isLoadingMore.set(false)
    }
  }

  // Replaces the trailing progress item with the loading item and returns the index before it
  private fun handleLastItem(): Int? {
    // Stays null, so no page is requested, when the list is empty, holds only one item (lastIndex
    // 0), or does not end in a ProgressItem.
    var idx: Int? = null
    val loadingItem = LoadingItem.instance
    adapter.items.takeIf { it.isNotEmpty() }?.let { items ->
      items.lastIndex.takeIf { it != 0 && items[it] is ProgressItem }?.let { lastIndex ->
        items[lastIndex] = loadingItem
        // Refreshing makes the list draw the swapped-in loading item.
        adapter.refreshItems()
        idx = lastIndex - 1
      }
    }
    return idx
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 1005 matches the profile launch from the adapter callback; all three codes reload the feed
    // whatever the result code.
    when (requestCode) {
      1004,
      1005,
      1006 -> loadFeed()
    }
    // On this request and result pair, when the author is known, the author's index is returned to
    // this activity's caller as "userIdx" with RESULT_OK and the screen closes.
    if (requestCode == 1938
      && resultCode == 10384) {
      authorIdx.takeIf { it > 0 }?.let { authorIdx ->
        val intent = Intent()
        intent.putExtra("userIdx", authorIdx)
        setResult(Activity.RESULT_OK, intent)
        finish()
      }
    }
  }

  fun loadFeed() {
    // Does nothing without a valid feedIdx. The me flag is true when the author index equals the
    // stored "USER_INFO_IDX" value.
    feedIdx.takeIf { it > 0 }?.let { feedIdx ->
      val me = authorIdx == (Global.instance.prefs.store as KeyValueStore).getInt(-1, "USER_INFO_IDX")
      // The spinner is made visible before the request goes out.
      binding.progress.visibility = View.VISIBLE
      viewModel.getFeed(authorIdx, referFrom, me, feedIdx)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = SologramFeedBinding.inflate(layoutInflater)
    setContentView(binding.root)

    loadIntentData()

    initToolbar()

    setAdapter()

    initProfileLayout()

    setObservers()

    loadFeed()

    showSnackbar()
  }

  private fun loadIntentData() {
    feedIdx = intent.getIntExtra(IntentExtra.FEED_IDX.key, -1)
    authorIdx = intent.getIntExtra(IntentExtra.AUTHOR_IDX.key, -1)
    isFromPhotobook = intent.getBooleanExtra(IntentExtra.IS_FROM_PHOTOBOOK.key, false)
    referFrom = intent.getStringExtra(IntentExtra.REFER_FROM.key) ?: ""
    // The message and type are read only when the visibility flag is set. Otherwise both stay null
    // and showSnackbar returns early.
    if (intent.getBooleanExtra(IntentExtra.SNACKBAR_VISIBILITY.key, false)) {
      snackbarMessage = intent.getStringExtra(IntentExtra.SNACKBAR_MESSAGE.key)
      snackbarType = intent.getStringExtra(IntentExtra.SNACKBAR_TYPE.key)
    }
  }

  private fun setAdapter() {
    binding.contents.layoutManager = WrapLinearLayoutManager()
    binding.contents.adapter = adapter
    // The scroll listener is what triggers onLoadMore for paging.
    binding.contents.addOnScrollListener(loadMoreListener)
  }

  private fun initProfileLayout() {
    // The signed-in user's own feed shows the "for me" layout, and the photobook shortcut is
    // hidden when this screen was opened from the photobook.
    if (authorIdx == (Global.instance.prefs.store as KeyValueStore).getInt(-1, "USER_INFO_IDX")) {
      binding.goMyPhotobook.visibility = if (isFromPhotobook) View.GONE else View.VISIBLE
      binding.layoutForMe.visibility = View.VISIBLE
      binding.layoutForOther.visibility = View.GONE
    } else {
      binding.layoutForMe.visibility = View.GONE
      binding.layoutForOther.visibility = View.VISIBLE
      val onCandyLoaded = FeedProfileLoader(this)
      // Cached candy data reaches the same FeedProfileLoader at once. The network path passes it
      // through CandyLoadedHandler, and failures go to ErrorLogger.
      val cachedCandyData: CandyData? = CandyDataCache.candyData
      if (cachedCandyData != null) {
        onCandyLoaded.invoke(cachedCandyData)
      } else {
        // No cached candy data yet, so fetch it from the server
        val candySingle = (GsonProvider.retrofit.create(SologramApi::class.java) as SologramApi).getCandyData()
        DisposableTextUtils.addToNewComposite(
          candySingle.subscribeBy(onError = ErrorLogger, onSuccess = CandyLoadedHandler(onCandyLoaded))
        )
      }
    }
  }

  private fun setObservers() {
    // Each data stream and its error stream share one code (0 feed, 1 profile, 2 block, 3 delete),
    // which is passed to both observer types.
    viewModel.feedLiveData.observe(this, FeedObserver(this, 0))
    viewModel.feedErrorLiveData.observe(this, FeedEventObserver(this, 0))
    viewModel.profileLiveData.observe(this, FeedObserver(this, 1))
    viewModel.profileErrorLiveData.observe(this, FeedEventObserver(this, 1))
    viewModel.blockLiveData.observe(this, FeedObserver(this, 2))
    viewModel.blockErrorLiveData.observe(this, FeedEventObserver(this, 2))
    viewModel.deleteLiveData.observe(this, FeedObserver(this, 3))
    viewModel.deleteErrorLiveData.observe(this, FeedEventObserver(this, 3))
  }

  private fun showSnackbar() {
    // Both values must be non-null. createIntent's empty defaults pass this check, so an enabled
    // snackbar of type "" shows with no icon.
    val message = snackbarMessage ?: return
    val type = snackbarType ?: return
    val snackbar = Snackbar.make(window.decorView.rootView, message, Snackbar.LENGTH_LONG)
    val snackbarTextView: TextView? = snackbar.view.findViewById(R.id.snackbar_text)
    if (snackbarTextView != null) {
      // Any type other than the three listed gets no icon.
      val drawable = when (type) {
        "candy" -> ContextCompat.getDrawable(this, 2131232334)
        "match" -> ContextCompat.getDrawable(this, 2131232133)
        "coin" -> ContextCompat.getDrawable(this, 2131232337)
        else -> null
      }

      snackbarTextView.apply {
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        // Puts 8 dp, converted to pixels for the current density, between the icon and the text.
        compoundDrawablePadding = UnitsHelper.DensityConverter.currentDensity.dpToPx(8)
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        // LinearLayout params are swapped for wrap_content in both directions so the text view can
        // be centred by its parent's gravity.
        layoutParams.takeIf { it is LinearLayout.LayoutParams }?.let {layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
      }

      (snackbarTextView.parent as? LinearLayout)?.apply {
        // A vertical, centred parent stacks the snackbar's text view and its other children in the
        // middle.
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
      }
    }
    snackbar.show()
  }

  /**
   * The single set of keys shared by createIntent and loadIntentData, so writer and reader can't
   * drift apart.
   */
  enum class IntentExtra(val key: String) {
    FEED_IDX("feedIdx"),
    AUTHOR_IDX("authorIdx"),
    IS_FROM_PHOTOBOOK("isFromPhotobook"),
    SNACKBAR_MESSAGE("snackbarMessage"),
    SNACKBAR_TYPE("snackbarType"),
    SNACKBAR_VISIBILITY("snackbarVisibility"),
    REFER_FROM("referFrom")
  }

  enum class FeedEvent {
    PROFILE_BUTTON_STATUS_CHECK,
    PROFILE_BUTTON_STATUS_SEE,
    FEED_BLOCK_SUCCESS,
    FEED_DELETE_SUCCESS,
    HIDE_PROGRESSBAR
  }

  companion object IntentFactory {
    /**
     * Every extra is always written. By default the snackbar is off, the type and message are
     * empty, and isFromPhotobook is false.
     */
    fun createIntent(context: Context, feedIdx: Int, referFrom: String, authorIdx: Int, isFromPhotobook: Boolean = false, snackbarVisibility: Boolean = false, snackbarType: String = "", snackbarMessage: String = "")
      = Intent(context, SologramFeedActivity::class.java).apply {
      putExtra(IntentExtra.FEED_IDX.key, feedIdx)
      putExtra(IntentExtra.AUTHOR_IDX.key, authorIdx)
      putExtra(IntentExtra.REFER_FROM.key, referFrom)
      putExtra(IntentExtra.IS_FROM_PHOTOBOOK.key, isFromPhotobook)
      putExtra(IntentExtra.SNACKBAR_VISIBILITY.key, snackbarVisibility)
      putExtra(IntentExtra.SNACKBAR_TYPE.key, snackbarType)
      putExtra(IntentExtra.SNACKBAR_MESSAGE.key, snackbarMessage)
    }
  }
}
