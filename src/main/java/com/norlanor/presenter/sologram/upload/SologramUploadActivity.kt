/*
 * Shows an upload screen with a text field and a hashtag row, and sends a chosen photo to the
 * server as a multipart JPEG. onCreate inflates the layout, binds each required view by id, and
 * registers the permission helper. The helper's callback passes the string it receives to
 * uploadImage as a file path. Permission and activity results are forwarded to that helper, and
 * the image progress bar is hidden afterwards. The confirm-click and upload subscriptions share
 * one CompositeDisposable that onDestroy clears. A flag shared across instances keeps a second
 * upload from starting while one is still in flight.
 */
package com.norlanor.presenter.sologram.upload

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import api.UploadService
import unnamed.SologramApi
import unnamed.SologramUploadActivityBase
import com.DorvaLia.R
import com.DorvaLia.helpers.ClickConsumer
import com.DorvaLia.helpers.PermissionHelper
import com.DorvaLia.helpers.PermissionRequestHandler
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import databinding.ActivityVerificationBinding
import handlers.UploadErrorHandler
import handlers.UploadLogger
import handlers.UploadSuccessHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import unnamed.GsonProvider
import keyboard.KeyboardVisibilityUtils
import listeners.BackClickListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import rx.RxViewClicks
import unnamed.ViewFinder
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import com.norlanor.presenter.sologram.upload.HashTagUploadFlexView

class SologramUploadActivity : SologramUploadActivityBase() {

  lateinit var bookingStore: SologramApi

  private val disposables = CompositeDisposable()

  private val permissionHelper = PermissionHelper(this)

  lateinit var binding: ActivityVerificationBinding

  var savedImagePath: String? = null
  var savedHashTags: String? = null

  lateinit var keyboardVisibilityUtils: KeyboardVisibilityUtils

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val view = layoutInflater.inflate(R.layout.activity_sologram_upload, null, false)
    // Fails fast with the resource name of any id the inflated layout lacks, instead of letting a
    // null reach the casts below.
    fun requireView(id: Int): View =
      ViewFinder.findChildView(id, view)
        ?: throw NullPointerException(
          "Missing required view with ID: " + view.resources.getResourceName(id)
        )

    val toolbar = requireView(R.id.back_toolbar) as Toolbar
    val appBar = requireView(R.id.sologram_feed_appbar) as AppBarLayout
    val confirm = requireView(R.id.sologram_upload_confirm) as TextView
    val editText = requireView(R.id.sologram_upload_edittext) as EditText
    val flexBox = requireView(R.id.sologram_upload_flex_box) as HashTagUploadFlexView
    val image = requireView(R.id.sologram_upload_image) as AppCompatImageView
    val imagePlaceholder = requireView(R.id.sologram_upload_image_placeholder) as AppCompatImageView
    val imageProgressbar = requireView(R.id.sologram_upload_image_progressbar) as FrameLayout
    val scroll = requireView(R.id.sologram_upload_scroll) as ScrollView
    binding = ActivityVerificationBinding(
      view as ConstraintLayout,
      toolbar,
      appBar,
      confirm,
      editText,
      flexBox,
      image,
      imagePlaceholder,
      imageProgressbar,
      scroll
    )
    setContentView(view)

    permissionHelper.register(
      { uploadImage(this@SologramUploadActivity, it) },
      PermissionRequestHandler(permissionHelper),
      REQUEST_CODE
    )

    // Each value the listener reports moves the scroll view down by that amount from its current
    // position, with the horizontal position unchanged.
    keyboardVisibilityUtils =
      KeyboardVisibilityUtils(window) {
        val scrollView = binding.sologramUploadScroll
        scrollView.smoothScrollTo(
          scrollView.scrollX,
          scrollView.scrollY + it
        )
      }

    initToolbar()

    binding.sologramUploadImage.setOnClickListener(BackClickListener(this, 26))

    // throttleFirst passes the first tap and drops further taps for the next 600 ms, so a burst of
    // taps reaches the consumer once. Stream errors go to CrashReportingHandler.
    RxViewClicks.clicks(binding.sologramUploadConfirm)
      .throttleFirst(600L, TimeUnit.MILLISECONDS)
      .subscribe(
        ClickConsumer(this, 1),
        CrashReportingHandler
      )
      .also { disposables.add(it) }
  }

  override fun onDestroy() {
    super.onDestroy()
    // The global layout listener is detached from the decor view so it no longer calls back into
    // this destroyed activity.
    with(keyboardVisibilityUtils) {
      window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
    // Clearing disposes the click subscription and any upload still running, and a disposed upload
    // still resets isUploading through doFinally.
    disposables.clear()
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    permissionHelper.onActivityResult(requestCode, resultCode, data)
    // The progress bar is hidden whatever the result code, including when the request was
    // cancelled.
    binding.sologramUploadImageProgressbar.visibility = View.GONE
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    permissionHelper.dispatcher.onRequestPermissionsResult(
      requestCode,
      permissions,
      grantResults
    )
    binding.sologramUploadImageProgressbar.visibility = View.GONE
  }

  /**
   * Records each error it receives to Crashlytics without rethrowing. Because an error consumer is
   * supplied, an error ends the click stream rather than crashing the app.
   */
  object CrashReportingHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
      FirebaseCrashlytics.getInstance().recordException(throwable)
    }
  }

  companion object {
    private const val REQUEST_CODE = 9992
    /**
     * These flags live in the companion, so every instance of the activity in the process shares
     * them, and opening a new screen does not reset them.
     */
    @JvmField
    val isUploading = AtomicBoolean(false)
    @JvmField
    val isUploadDone = AtomicBoolean(false)
    @JvmField
    val JPEG_MEDIA_TYPE = "image/jpeg".toMediaTypeOrNull()

    /**
     * Does nothing while an upload is marked in progress. Otherwise it sets the mark and starts
     * the request.
     */
    fun uploadImage(activity: SologramUploadActivity, path: String) {
      if (!isUploading.get()) {
        isUploading.set(true)

        with(activity) {
          val nextRequestJson = GsonProvider.gson
          val uploadService =
            GsonProvider.retrofit.create(UploadService::class.java) as UploadService
          val file = File(path)
          // The file goes out as form field photo, with file name photo.jpg and a JPEG media type.
          // Results are handled on the main thread. Errors are swapped for the stream
          // UploadErrorHandler returns, so UploadLogger only sees what that handler passes on.
          // doFinally clears the in-progress flag after success, error or disposal.
          MultipartBody.Part
            .createFormData(
              "photo",
              "photo.jpg",
              RequestBody.create(JPEG_MEDIA_TYPE, file)
            )
            .let { uploadService.uploadPhoto("photo", it) }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { throwable ->
              UploadErrorHandler(this)
                .invoke(throwable)
            }
            .doFinally { isUploading.set(false) }
            .subscribe(
              UploadSuccessHandler(this),
              UploadLogger
            ).also { disposables.add(it) }
        }
      }
    }
  }
}
