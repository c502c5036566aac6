/*
 * Routes each activity result that reaches a BaseWebActivity, keyed by request code. Captured or
 * picked photos go on to cropping under CROP_PHOTO. The crop branch turns the image file into a
 * base64 data URL and reports it through execCallback and through postResultToJs. Other branches
 * update activity state, finish the activity or report success or cancellation to the page.
 * postResultToJs wraps a message with the activity's selectedIndex and selectedType and posts it
 * on the UI thread through JsCallbackRunnable. Request codes that match no branch are ignored.
 */
package com.norlanor.presenter.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.DorvaLia.R
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileNotFoundException
import unnamed.CropResult
import unnamed.IntentExtras
import unnamed.JsResult
import unnamed.MediaPayload
import unnamed.RequestAction
import unnamed.ResultMessage
import unnamed.SelectionData
import unnamed.ServerUrls
import unnamed.Toaster
import unnamed.UriPathResolver
import unnamed.WebLauncher

class WebActivityResultHandler(@JvmField val activity: BaseWebActivity) {

    /**
     * Built on first use. Only the crop-error branch shows a message through it.
     */
    private val basicInfoViewModel by lazy { Toaster(activity) }

    @Suppress("NAME_SHADOWING")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {
            RequestAction.TAKE_PHOTO.actionCode -> {
                // Read before the result check because both the success path and the cleanup path
                // need the same URI.
                val photoUri = activity.photoHelper.photoUri

                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The capture is handed on with the CROP_PHOTO code handled below. If
                        // there is no URI, nothing happens.
                        photoUri?.let {
                            activity.startActivity(
                                OwnerPhotoLoadCallable(
                                    this,
                                    it
                                ), RequestAction.CROP_PHOTO.actionCode
                            )
                        }
                    }
                    else -> {
                        photoUri?.let {
                            try {
                                // From Q onward the file is removed through the content resolver.
                                // Earlier versions treat the URI path as a file. A null path
                                // throws there, and the catch records it. A cancelled capture
                                // posts no result to the page.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    activity.contentResolver.delete(it, null, null)
                                } else {
                                    val srcFile = File(it.path!!)
                                    if (srcFile.exists()) srcFile.delete()
                                }
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }
            }
            RequestAction.PICK_PHOTO.actionCode -> {
                // An OK result with a null data URI does nothing; any other result reports
                // photo_canceled.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    data.data?.let { imageUri ->
                        activity.startActivity(
                            OwnerPhotoLoadCallableTwo(
                                this,
                                imageUri
                            ), RequestAction.CROP_PHOTO.actionCode
                        )
                    }
                } else {
                    postResultToJs(false, "photo_canceled")
                }
            }
            RequestAction.CROP_PHOTO.actionCode,
            RequestAction.FACEBOOK_PHOTO.actionCode -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    var selectedImagePath: String? = null

                    try {
                        // The URI is taken from the Intent data first, then from the action
                        // string, then from UCrop's output-URI extra.
                        val resultUri = when {
                            data.data != null -> data.data
                            data.action != null -> Uri.parse(data.action)
                            else -> IntentExtras.getParcelableExtra(
                                data,
                                UCrop.EXTRA_OUTPUT_URI,
                                Uri::class.java
                            )
                        }
                        // Any failure while resolving leaves selectedImagePath null. The code
                        // after the catch still runs with that null path.
                        selectedImagePath = resultUri?.let { UriPathResolver.resolvePath(activity, it).path }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().apply {
                            log("OS version: ${Build.VERSION.SDK_INT}, get file path error")
                            recordException(e)
                        }
                    }

                    val strResult = activity.convertToBase64(selectedImagePath)
                    // An empty encoding is only recorded. The page still receives
                    // "data:image/jpeg;base64," with no payload.
                    if (strResult.isEmpty()) {
                        Firebase.crashlytics
                            .recordException(FileNotFoundException("File not found: $selectedImagePath"))
                    }

                    val value = "data:image/jpeg;base64,$strResult"
                    // The result is delivered twice: to the stored callback name, then as
                    // photo_processed with the path and data URL.
                    activity.execCallback(activity.callback, selectedImagePath, value)

                    postResultToJs(true, "photo_processed", ServerUrls(selectedImagePath, value))
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    data?.let {
                        UCrop.getError(it)?.printStackTrace()
                    }
                    basicInfoViewModel.show(activity.getString(R.string.not_support_file_extension))
                } else {
                    postResultToJs(false, "photo_canceled")
                }
            }
            RequestAction.PICK_VIDEO.actionCode,
            RequestAction.TAKE_VIDEO.actionCode -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The second argument is true only for TAKE_VIDEO, so camera and gallery
                    // videos share one crop call.
                    activity.cropVideo(data.data,
                        requestCode == RequestAction.TAKE_VIDEO.actionCode)
                } else {
                    postResultToJs(false, "photo_canceled")
                }
            }
            RequestAction.CROP_VIDEO.actionCode -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val photoName = data.getStringExtra("photo_name")
                    val photoUri = data.getStringExtra("photo_url")
                    val videoUri = data.getStringExtra("video_url")

                    // Swapping in videoUploadCallback first makes execCallback deliver the three
                    // names to the video upload callback.
                    activity.callback = activity.videoUploadCallback
                    activity.execCallback(activity.callback, photoName, photoUri, videoUri)

                    val cropResult = CropResult(photoName, photoUri, videoUri)
                    // This branch and postResultToJs both need activity.selectedType to be set; a
                    // null value throws here.
                    val selection = SelectionData(
                        activity.selectedIndex,
                        activity.selectedType!!,
                        MediaPayload(
                            "photo_processed",
                            null,
                            cropResult
                        )
                    )
                    activity.runOnUiThread(JsCallbackRunnable(this, true, selection))
                } else {
                    postResultToJs(false, "photo_canceled")
                }
            }
            RequestAction.VIDEO_NOCROP.actionCode -> {

            }
            RequestAction.PHONE_PAYMENT.actionCode,
            RequestAction.INAPP_PAYMENT.actionCode -> {
                // Only a successful payment suppresses the next reload and closes the page.
                if (resultCode == Activity.RESULT_OK) {
                    activity.mCancelNextReload = true
                    activity.finish()
                }
            }
            RequestAction.ADD_PHOTO_TO_STORY.actionCode, RequestAction.FULL_PROFILE_PHOTO.actionCode, RequestAction.FULL_STORY_PHOTO.actionCode -> {
                // Any result other than RESULT_OK sets the flag to true; RESULT_OK clears it.
                activity.mCancelNextReload = resultCode != Activity.RESULT_OK
            }
            RequestAction.RECORD_VOICE.actionCode -> {
                // The stored callback runs for every result code. The jsCallback then reports
                // record_success only when the result is OK and both callbacks are set; otherwise
                // it reports record_canceled.
                activity.callback?.let { activity.execCallback(it) }

                if (resultCode == Activity.RESULT_OK && activity.callback != null && activity.jsCallback != null) {
                    activity.jsCallback?.invoke(JsResult(true, ResultMessage("record_success"), false))
                } else {
                    activity.jsCallback?.invoke(JsResult(false, ResultMessage("record_canceled"), false))
                }
            }
            RequestAction.REQUEST_REFRESH_MY_PROFILE.actionCode -> {
                // Runs for any result code: it reopens the my_profile page and closes this one.
                WebLauncher.openUrl(activity, 12, "mobile/my_profile_newnew")
                activity.finish()
            }
            // ONE store purchase flow result
            4387 -> {
                // A null Intent ends handling here, so a failed purchase without data never
                // reaches onFailPurchase.
                if (data == null) return
                if (Activity.RESULT_OK == resultCode) {
                    activity.onestorePurchaseHelper?.let { it.purchaseClient.handlePurchaseData(data) }
                } else {
                    activity.onFailPurchase("etc")
                }
            }
        }
    }

    companion object {
        /**
         * The extension receiver gives this companion helper access to activity. The photos
         * argument stays null for failures and cancellations.
         */
        private fun WebActivityResultHandler.postResultToJs(
            success: Boolean,
            message: String,
            photos: ServerUrls? = null
        ) {
            val data = SelectionData(
                activity.selectedIndex,
                activity.selectedType!!,
                MediaPayload(
                    message,
                    photos,
                    null
                )
            )

            activity.runOnUiThread(JsCallbackRunnable(this, success, data))
        }
    }
}
