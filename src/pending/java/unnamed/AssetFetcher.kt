/*
 * Image fetcher for file URIs whose first path segment is android_asset. Factory accepts only
 * those URIs. fetch opens the rest of the path from the app's assets, wraps the stream as a disk
 * image source and guesses a MIME type from the path's extension.
 */
package unnamed

import android.webkit.MimeTypeMap
import java.util.Locale

class AssetFetcher(
    private val data: Uri,
    private val options: CoilOptions,
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // Open the asset input stream via the asset manager.
        val assetPath = data.pathSegments.drop(1).joinToString("/")
        val source = options.context.assets.open(assetPath).toSource()

        val woq = BufferedSourceReader(source)
        val imageSource = FileImageSource(woq, options.fileSystem, AssetMetadata(assetPath))

        // Guess the MIME type from the file extension of the asset path.
        var mimeType: String? = null
        if (assetPath.isNotBlank()) {
            val name = assetPath.substringBefore('#').substringBefore('?')
            // Takes the text after the last dot of the final segment, so dir.v1/file has no
            // extension and mimeType stays null.
            val extension = name.substringAfterLast('/').substringAfterLast('.', "")
            if (extension.isNotBlank()) {
                val lowerExtension = extension.lowercase(Locale.ROOT)
                // KnownMimeTypes is tried first and the platform MimeTypeMap only as a fallback;
                // mimeType stays null if neither knows the extension.
                mimeType = KnownMimeTypes.byExtension[lowerExtension]
                    ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExtension)
            }
        }
        return SourceResult(imageSource, mimeType, ImageDataSource.DISK)
    }

    class Factory : Fetcher.Factory<Uri> {

        override fun create(data: Uri, options: CoilOptions, owner: Owner): Fetcher? {
            if (!(data.scheme == "file" && data.pathSegments.firstOrNull() == "android_asset")) return null
            return AssetFetcher(data, options)
        }
    }
}
