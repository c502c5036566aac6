package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yalantis.ucrop.UCrop
import java.io.File

/** The crop step of a picked or captured picture (ImageCropper): the capture's uri and the square crop screen. */
class UriHelper(private val context: Context) {
    /** Where a camera capture was written; null while none was started. */
    var uri: Uri? = null

    /** The square crop screen for [source]; the cropped picture goes to a new file in the cache. */
    fun createIntent(source: Uri): Intent {
        val destination = Uri.fromFile(File(context.cacheDir, "crop_${System.currentTimeMillis()}.jpg"))
        return UCrop.of(source, destination).withAspectRatio(1f, 1f).getIntent(context)
    }
}

/** The picture files of a crop (ImageCropper); the cropper calls none of its members yet. */
class FileHelper(private val context: Context)
