/*
 * Loads a file inside a jar or zip archive named by a "jar:file" URI. The factory accepts only
 * that scheme. fetch splits the path at the first '!' into archive and entry, opens the archive,
 * and returns the entry as a disk source with a MIME type from its extension.
 */
package unnamed

import android.webkit.MimeTypeMap
import java.util.Locale

class JarUriFetcher(
    val fileUri: FileUri,
    val options: CoilOptions
) : Fetcher {

    override suspend fun fetch(): FetchResult? {
        val url = fileUri.path ?: ""
        // For example, "/a/b.jar!/img/x.png" gives archive "/a/b.jar" and entry "/img/x.png".
        val separator = url.indexOf('!')
        if (separator == -1) {
            UrlTextUtils.invalid(fileUri, "Invalid jar:file URI: ")
            return null
        }

        val jarFile = FilePath.of(url.substring(0, separator))
        val entryFile = FilePath.of(url.substring(separator + 1, url.length))

        // the entry is read from the jar opened as a zip file system
        val source = imageSourceOf(entryFile, openZip(jarFile, options.fileSystem, EntryFilter(1)))

        val extension = entryFile.name.substringAfterLast('.', "")
        // The extension is lowercased with the ROOT locale and looked up in MIME_TYPES first, then
        // in MimeTypeMap; with no extension, the type is null.
        val mimeType = if (!extension.isBlank()) {
            val lower = extension.lowercase(Locale.ROOT)
            val type = MIME_TYPES[lower]
            type ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(lower)
        } else {
            null
        }

        return SourceResult(
            source,
            mimeType,
            DataSource.DISK
        )
    }

    class Factory : Fetcher.Factory<FileUri> {

        override fun create(data: Any, options: CoilOptions, imageLoader: Owner): Fetcher? {
            // The cast throws for data that is not a FileUri; any other scheme yields null.
            val uri = data as FileUri
            if (uri.scheme != "jar:file") return null
            return JarUriFetcher(
                uri,
                options
            )
        }
    }
}
