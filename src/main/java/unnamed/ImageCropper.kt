/*
 * Runs a pick-or-capture-then-crop flow and hands the cropped image's file path to one stored
 * callback. Gallery picks go through a registered photo-picker launcher. Camera captures save the
 * capture URI in the URI helper, then start the camera for a result. The activity must forward its
 * results to onActivityResult. That method turns a captured or picked URI into a crop intent, and
 * on the crop result it resolves the output to a path, invokes the callback once and clears it.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.yalantis.ucrop.UCrop
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

class ImageCropper(private val activity: StackedActivity) {

    /**
     * Holds one pending callback at a time. A newer start replaces it, and it is cleared after the
     * crop result is delivered.
     */
    private var resultCallback: ((String) -> Unit)? = null
    private val uriHelper = UriHelper(activity)
    private val fileHelper = FileHelper(activity)
    /**
     * Blocks a second gallery pick while one is in flight, and any result passed to
     * onActivityResult releases it.
     */
    private val busy = AtomicBoolean(false)

    /** Asks for the camera before a capture; the activity hands its permission results to it. */
    val permissionHelper = PermissionHelper(activity)
    private val cameraCapture = CameraCaptureHelper(activity)

    private val cropLauncher: ActivityResultLauncher<PickVisualMediaRequest> = activity.registerForActivityResult(
        PickVisualMedia(), ImageResultHandler(this)
    )

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Objects.toString(data)
        busy.set(false)
        if (resultCode != Activity.RESULT_OK) {
            busy.set(false)
            return
        }
        when (requestCode) {
            RC_CAMERA_CAPTURE -> {
                // The capture result carries no URI, so the URI saved in takePhoto is used, and
                // without it the crop is skipped.
                val uri = uriHelper.uri ?: return
                val intent = uriHelper.createIntent(uri)
                activity.startActivityForResult(intent, RC_CROP)
            }

            RC_CAMERA_GALLERY -> {
                val uri = data?.data ?: return
                val intent = uriHelper.createIntent(uri)
                activity.startActivityForResult(intent, RC_CROP)
            }

            RC_CROP -> {
                busy.set(false)
                val cropped = data?.let { UCrop.getOutput(it) } ?: return
                resultCallback?.invoke(UriFileResolver.resolve(activity, cropped).path)
                resultCallback = null
            }
        }
    }

    fun startCrop(callback: (String) -> Unit) {
        if (busy.get()) {
            return
        }
        busy.set(true)
        resultCallback = callback
        val config = PickVisualMediaRequest(PickVisualMedia.ImageOnly)
        cropLauncher.launch(config)
    }

    /** Captures a picture with the camera (once the camera permission is granted), then crops it for [callback]. */
    fun takePhoto(callback: (String) -> Unit) {
        permissionHelper.request({ granted ->
            if (granted) {
                resultCallback = callback
                val intent = cameraCapture.createCaptureIntent()
                // Must be set before the camera starts so that the capture result can find the
                // image.
                uriHelper.uri = cameraCapture.captureUri
                activity.startActivityForResult(intent, RC_CAMERA_CAPTURE)
            }
        }, null, arrayOf(Manifest.permission.CAMERA))
    }

    /** Picks a picture from the gallery, then crops it for [callback]. */
    fun pickFromAlbum(callback: (String) -> Unit) = startCrop(callback)

    private companion object {
        const val RC_CAMERA_CAPTURE = 9991
        const val RC_CAMERA_GALLERY = 9992
        const val RC_CROP = 9993
    }
}
