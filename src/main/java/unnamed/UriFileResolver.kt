package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/** The file of a picked or captured picture: a file Uri's own file, else a copy of its content in the cache. */
object UriFileResolver {
    @JvmStatic
    @Throws(IOException::class)
    fun resolve(context: Context, uri: Uri): File {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return File(uri.path!!)
        val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}.jpg")
        val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        input.use { i -> file.outputStream().use { i.copyTo(it) } }
        return file
    }
}
