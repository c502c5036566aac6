/*
 * Shows a two-column grid of user cards for the marker type and index passed in the intent, with a
 * "more" button, an empty layout and an optional background image. onCreate inflates the binding,
 * creates the adapter and the presenter, and then starts the first card load. The presenter
 * answers through the MyIdealTypeView methods, which fill the adapter, switch the empty state and
 * set up the more button. Every load subscription joins presenter.disposables, which a lifecycle
 * observer clears on destroy. Lifecycle callbacks and returns from other screens refresh adapter
 * rows with string payloads.
 */
package com.norlanor.presenter.myidealtype.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.InjectableAppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import unnamed.CandyNotEnoughResponse
import unnamed.UserCardAdapter
import unnamed.show
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.marker.Points
import com.norlanor.dorvalia.data.entity.TextStyleConfig
import com.norlanor.dorvalia.data.entity.marker.UserCard
import com.DorvaLia.helpers.DenyClickListener
import unnamed.DialogHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.NotificationPermissions
import rx.RxViewClicks
import contract.MyIdealTypeView
import core.Analytics
import rx.RxUtils
import databinding.ActivityMyIdealTypeBinding
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import listener.CardSpanSizeLookup
import listener.MoreClickListener
import mvp.MarkerParams
import mvp.MyIdealTypePresenter
import unnamed.GsonProvider
import repository.EmptyCardsFallback
import api.PushApi
import listeners.BackClickListener
import unnamed.dpToPx
import v4.AllowClickListener
import unnamed.ActionRepository
import unnamed.PaymentRepository

class MyIdealTypeActivity : InjectableAppCompatActivity(), MyIdealTypeView {

  companion object {
    /**
     * Default for both intent extras, so an intent without them opens marker type 0 at index 0.
     */
    const val DEFAULT_MARKER_VALUE = 0

    /**
     * Builds a PushApi from the shared retrofit on each call and sends the event under
     * "induce_push_marker". The empty subscribe handlers drop both the result and any error, so
     * callers get no feedback.
     */
    fun sendPushMarkerEvent(event: String) {
      val pushApi = GsonProvider.retrofit.create(PushApi::class.java)
      RxUtils.applySchedulers(pushApi.induce("induce_push_marker", event)).subscribe({}, {})
    }

    /**
     * The "marker_type" and "marker_idx" keys must match the ones read by the adapter delegate and
     * by onCreate.
     */
    fun createIntent(context: Context, markerType: Int, markerIdx: Int): Intent {
      val intent = Intent(context, MyIdealTypeActivity::class.java)
      intent.putExtra("marker_type", markerType)
      intent.putExtra("marker_idx", markerIdx)
      return intent
    }
  }

  internal lateinit var presenter: MyIdealTypePresenter
  internal lateinit var binding: ActivityMyIdealTypeBinding

  // Set by the activity component (MyIdealTypeInjectors).
  lateinit var inboxRepository: ActionRepository
  lateinit var walletStore: PaymentRepository

  /**
   * Built on first access, which is the assignment in onCreate. It reads the intent extras by
   * itself, so its MarkerParams match the presenter's only because both use the same keys and
   * default.
   */
  val adapter: UserCardAdapter by lazy {
    val markerType = intent.getIntExtra("marker_type", DEFAULT_MARKER_VALUE)
    val markerIdx = intent.getIntExtra("marker_idx", DEFAULT_MARKER_VALUE)
    UserCardAdapter(MarkerParams(markerType, markerIdx)).apply {
      registerAdapterDataObserver(ActivityObserver(this@MyIdealTypeActivity))
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityMyIdealTypeBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.myIdealTypeToolbar.setNavigationOnClickListener(BackClickListener(this, 11))
    binding.myIdealTypeList.adapter = adapter
    binding.myIdealTypeList.layoutManager = GridLayoutManager(this, 2).apply {
      spanSizeLookup.isSpanIndexCacheEnabled = true
      spanSizeLookup = CardSpanSizeLookup(this@MyIdealTypeActivity)
    }
    binding.myIdealTypeMore.setClickedListener(MoreClickListener(this))

    val markerType = intent.getIntExtra("marker_type", DEFAULT_MARKER_VALUE)
    val markerIdx = intent.getIntExtra("marker_idx", DEFAULT_MARKER_VALUE)
    // The view is assigned before the load below subscribes, so the presenter's callbacks can
    // reach this activity from the first emission.
    presenter = MyIdealTypePresenter(markerType, markerIdx)
    presenter.view = this
    // Cancels the loads started here once the screen is destroyed.
    lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onDestroy(owner: LifecycleOwner) = presenter.disposables.clear()
    })
    // A failed network fetch resumes with EmptyCardsFallback instead of erroring. mergeDelayError
    // then emits the network result and the cached result as they arrive, so showCards can run
    // twice. An error from either source reaches showCachedCards only after both have finished.
    val data = presenter.markerRepository.api.fetchCards(markerType, markerIdx).onErrorResumeNext(EmptyCardsFallback).let {
      Single.mergeDelayError(it, presenter.markerRepository.cachedCards(markerType, markerIdx, false))
    }
    // The disposable joins the presenter's set so onDestroy can cancel the load.
    data.doOnSubscribe { presenter.showLoading() }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(Consumer { presenter.showCards(it) }, Consumer {presenter.showCachedCards(it)})
      .also {
        presenter.disposables.add(it)
      }
  }

  override fun setToolbarTitle(title: String) {
    binding.myIdealTypeToolbar.title = title
  }

  override fun setTip(tip: String?) {
    // Stored as the adapter's pendingTitle, which is a separate field from the tip that showCards
    // sets.
    adapter.pendingTitle = tip
  }

  override fun showNotEnoughCandy(candyNotEnoughResponse: CandyNotEnoughResponse) {
    candyNotEnoughResponse.show(this)
  }

  /**
   * Reverses disableMoreButton and returns the button to its normal look at scale 1.
   */
  override fun resetCandyButton() {
    binding.myIdealTypeMore.apply {
      isEnabled = true
      resetToNormal()
      scaleX = 1f
      scaleY = 1f
    }
  }

  override fun disableMoreButton() {
    binding.myIdealTypeMore.isEnabled = false
  }

  override fun setMoreTitle(moreTitle: String) {
    binding.myIdealTypeMore.setMoreTitle(moreTitle)
  }

  /**
   * The empty state uses 30dp of bottom padding and hides the more button. The non-empty state
   * uses 102dp and shows the button, which leaves room for it below the last row.
   */
  override fun updateEmptyState(showEmpty: Boolean, showPush: Boolean) {
    if (showEmpty) {
      binding.myIdealTypeList.apply {
        setPadding(paddingLeft, paddingTop, paddingRight, 30.dpToPx(context).toInt())
      }
      binding.myIdealTypeMore.visibility = View.GONE
      if (showPush) {
        val pushEnabled = NotificationPermissions.isEnabled(this, null)
        val dialogHelper = DialogHelper.instance
        // With notifications already on, only an information dialog appears. Otherwise a "dialog"
        // event is sent and an Allow/Deny dialog is shown.
        if (pushEnabled) {
          dialogHelper.showDialog(
            this,
            getString(R.string.my_ideal_type_dialog_empty_title),
            getString(R.string.my_ideal_type_dialog_empty_push_on_msg)
          )
        } else {
          sendPushMarkerEvent("dialog")
          dialogHelper.showDialogWithActions(
            this,
            getString(R.string.my_ideal_type_dialog_empty_title),
            getString(R.string.my_ideal_type_dialog_empty_push_off_msg),
            getString(R.string.allow),
            AllowClickListener(this, 3),
            getString(R.string.deny),
            DenyClickListener(2)
          )
        }
      }
    } else {
      binding.myIdealTypeList.apply {
        setPadding(paddingLeft, paddingTop, paddingRight, 102.dpToPx(context).toInt())
      }
      binding.myIdealTypeMore.visibility = View.VISIBLE
    }
  }

  override fun showCards(tip: String, styles: List<TextStyleConfig>?, cards: List<UserCard>?) {
    // A null or empty list clears the adapter's cards and shows the empty layout.
    if (cards == null || cards.isEmpty()) {
      adapter.items.clear()
      adapter.notifyDataSetChanged()
      binding.emptyLayout.visibility = View.VISIBLE
      return
    }

    // Replaces the tip, styles and items and then redraws everything. The empty path above leaves
    // the old tip and styles on the adapter.
    adapter.apply {
      binding.emptyLayout.visibility = View.GONE
      this.tip = tip
      this.styles = styles
      this.items.apply {
        clear()
        addAll(cards)
      }
      notifyDataSetChanged()
    }
  }

  override fun appendCards(cards: List<UserCard>) {
    binding.emptyLayout.visibility = View.GONE
    adapter.apply {
      // The insert position is taken before adding. With 10 items and 4 appended, the call is
      // notifyItemRangeInserted(10, 4).
      val start = itemCount
      this.items.addAll(cards)
      notifyItemRangeInserted(start, cards.size)
    }
  }

  override fun showError(message: String?) {
    RxViewClicks.showSnackbar(binding.myIdealTypeAppbar, message ?: getString(R.string.common_server_response_error))
  }

  override fun loadBackgroundImage(url: String?) {
    // An http URL is logged to Crashlytics before the null and empty checks, but it is still
    // loaded.
    if (url?.startsWith("http://") == true) {
      FirebaseCrashlytics.getInstance().log("Load image with http protocol ($url)")
    }
    url ?: return
    if (url.isEmpty()) {
      return
    }
    val builder = Glide.with(this).asBitmap().load(url)
    // The bitmap becomes the list's background. onLoadCleared does nothing, so a cleared load
    // keeps the last drawn background.
    builder.into(
      object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
          binding.myIdealTypeList.setBackgroundDrawable(BitmapDrawable(resources, resource))
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
      }
    )
  }
  
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // back from the notification settings
      113 -> {
        val enabled = NotificationPermissions.isEnabled(this, null)
        if (enabled) {
          // Reports whether the user turned notifications on in the system settings.
          sendPushMarkerEvent("settings_authorized")
        } else {
          sendPushMarkerEvent("settings_denied")
        }
      }
      // back from an opened card
      114 -> {
        // Without a selected position nothing is refreshed. Otherwise only that row is redrawn,
        // with the "on_click" payload.
        adapter.selectedPosition?.toInt()?.let { adapter.notifyItemChanged(it, "on_click") }
      }
    }
  }

  override fun onRestart() {
    super.onRestart()
    // Refreshes positions starting at 1, size + 1 rows in total. With 5 items this covers
    // positions 1 to 6.
    adapter.notifyItemRangeChanged(1, adapter.items.size + 1, "on_start")
  }

  override fun onPause() {
    super.onPause()
    // Puts the more button back to enabled, normal and scale 1 whenever the screen pauses.
    binding.myIdealTypeMore.apply {
      isEnabled = true
      resetToNormal()
      scaleX = 1f
      scaleY = 1f
    }
    binding.myIdealTypeMore.apply {
      resetToNormal()
      scaleX = 1f
      scaleY = 1f
    }
  }

  override fun onStop() {
    super.onStop()
    // Uses the same range as onRestart, with the "on_stop" payload.
    adapter.notifyItemRangeChanged(1, adapter.items.size + 1, "on_stop")
  }

  override fun trackInteractions() {
    Analytics.getInstance().trackInteractions()
  }

  override fun trackImpressions() {
    Analytics.getInstance().trackImpressions()
  }

  /**
   * points.open goes to the adapter and points.more goes to the more button.
   */
  override fun showPoints(points: Points) {
    adapter.apply {
      openPoints = points.open
      binding.myIdealTypeMore.setNeedCandy(points.more)
    }
  }
}
