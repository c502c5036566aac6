package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/** The file behind a picked or cropped picture's uri (the web screen's name for [UriFileResolver]). */
object UriPathResolver {
    fun resolvePath(context: Context, uri: Uri): File = UriFileResolver.resolve(context, uri)
}
