package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/** The file behind a picked or cropped picture's uri: a file uri's own file, else a copy in the cache. */
object UriPathResolver {
    fun resolvePath(context: Context, uri: Uri): File {
        if (uri.scheme == "file") return File(uri.path!!)
        val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}")
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }
}
