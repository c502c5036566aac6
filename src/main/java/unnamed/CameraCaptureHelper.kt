package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/** Camera capture into a new cache file shared through the app's FileProvider; [captureUri] is where the picture lands. */
class CameraCaptureHelper(private val activity: Activity) {
    @JvmField
    var captureUri: Uri? = null

    fun createCaptureIntent(): Intent {
        val file = File(activity.cacheDir, "capture_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        captureUri = uri
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
}
