/*
 * Splits a URI-like string in one left-to-right pass into scheme, authority, path, query and
 * fragment. It percent-decodes the parts through one shared byte buffer and keeps scheme,
 * authority and path in a ParsedUri. The path helpers split and rejoin that path using the URI's
 * root. fileUri builds a file: URI without parsing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import kotlin.math.max

internal object UrlUtils {
    val logger = Logger("ResolutionAnchorProvider")
    fun parseUri(input: String): ParsedUri {
        val schemeSeparatorChar = PathConstants.DIRECTORY_SEPARATOR

        // Other separators are turned into '/' so that the scan below only has to look for '/'.
        val string = if (schemeSeparatorChar != "/") input.replace(schemeSeparatorChar, "/") else input

        var index = 0
        var testScheme = true
        // Index of the ':' that ends the scheme.
        var schemeEnd = -1
        var authorityStart = -1
        var pathStart = -1
        var queryStart = -1
        var fragmentStart = -1

        while (index < string.length) {
            val char = string[index]
            when (char) {
                '/' -> {
                    if (pathStart == -1 && queryStart == -1 && fragmentStart == -1) {
                        if (authorityStart == -1) {
                            // Before any authority, a '/' means the whole string is a path, so
                            // "a/b" gives path "a/b" and no scheme. A later ':' no longer counts
                            // as a scheme end.
                            pathStart = 0
                        } else {
                            pathStart = index
                        }
                        testScheme = false
                    }
                }
                '#' -> {
                    if (fragmentStart == -1) {
                        fragmentStart = index + 1
                    }
                }
                '?' -> {
                    // A '?' after '#' belongs to the fragment, while a '#' after '?' still starts
                    // one.
                    if (queryStart == -1 && fragmentStart == -1) {
                        queryStart = index + 1
                    }
                }
                ':' -> {
                    if (testScheme && queryStart == -1 && fragmentStart == -1) {
                        // Check for authority.
                        if (
                            index + 2 < input.length &&
                            input[index + 1] == '/' &&
                            input[index + 2] == '/'
                        ) {
                            authorityStart = index + 3
                            testScheme = false
                            schemeEnd = index
                            index += 2
                        } else if (string == input) {
                            // String was not substituted.
                            pathStart = index + 1
                            schemeEnd = index
                            index = pathStart
                            authorityStart = index
                        }
                    }
                }
            }

            index++
        }

        // Each part ends where the next delimiter begins. Positions of -1 are replaced with
        // Int.MAX_VALUE so that minOf falls back to the string length.
        val queryEnd = minOf(if (fragmentStart != -1) fragmentStart - 1 else Int.MAX_VALUE, string.length)
        val pathEnd = minOf(if (queryStart != -1) queryStart - 1 else Int.MAX_VALUE, queryEnd)

        val scheme: String?
        val authority: String?
        if (authorityStart != -1) {
            scheme = string.substring(0, schemeEnd)
            authority = string.substring(
                authorityStart,
                minOf(if (pathStart != -1) pathStart else Int.MAX_VALUE, pathEnd)
            )
        } else {
            authority = null
            scheme = null
        }
        val path = if (pathStart != -1) string.substring(pathStart, pathEnd) else null
        val query = if (queryStart != -1) string.substring(queryStart, queryEnd) else null
        val fragment = if (fragmentStart != -1) string.substring(fragmentStart, string.length) else null

        // All decoding operations share one buffer.
        val decodingBuffer = ByteArray(
            max(
                0,
                max(
                    scheme?.length ?: 0,
                    max(
                        authority?.length ?: 0,
                        max(path?.length ?: 0, max(query?.length ?: 0, fragment?.length ?: 0))
                    )
                ) - 2
            )
        )

        // The buffer holds the longest part minus two bytes. That is enough because a part without
        // escapes returns before copying its last two characters, and each decoded escape turns
        // three characters into one byte.
        val decodedScheme = if (scheme != null) percentDecode(scheme, decodingBuffer) else null
        val decodedAuthority = if (authority != null) percentDecode(authority, decodingBuffer) else null
        val decodedPath = if (path != null) percentDecode(path, decodingBuffer) else null
        // Query and fragment are decoded but not kept.
        if (query != null) {
            percentDecode(query, decodingBuffer)
        }
        if (fragment != null) {
            percentDecode(fragment, decodingBuffer)
        }

        return ParsedUri(
            string,
            schemeSeparatorChar,
            decodedScheme,
            decodedAuthority,
            decodedPath
        )
    }

    fun getPathSegments(uri: ParsedUri): List<String> {
        // For "/a//b/", the scan finds slashes at 0, 2, 3 and 5 and keeps only the non-empty
        // pieces "a" and "b". Starting at -1 lets the first segment begin at index 0.
        val path = uri.path ?: return emptyList()
        val pathSegments = mutableListOf<String>()
        var segmentStart = -1

        while (segmentStart < path.length) {
            var segmentEnd = path.indexOf('/', startIndex = segmentStart + 1)
            if (segmentEnd == -1) {
                segmentEnd = path.length
            }

            val segment = path.substring(segmentStart + 1, segmentEnd)
            if (segment.isNotEmpty()) {
                pathSegments += segment
            }

            segmentStart = segmentEnd
        }

        return pathSegments
    }

    fun getPath(uri: ParsedUri): String? {
        val pathSegments = getPathSegments(uri)
        val separator = uri.root
        // A path made only of separators, or a null path, gives null rather than an empty string.
        if (pathSegments.isEmpty()) {
            return null
        }
        // Segments are split on '/' but rejoined with the root, and a leading root survives, so
        // with root "/" the path "/a//b/" becomes "/a/b".
        val pathPrefix = if (uri.path!!.startsWith(separator)) separator else ""
        return pathSegments.joinToString(
            separator = separator,
            prefix = pathPrefix
        )
    }

    fun fileUri(path: String?): ParsedUri {
        val separator = PathConstants.DIRECTORY_SEPARATOR
        val string = buildString {
            append("file")
            append(':')
            if (path != null) {
                append(path)
            }
        }
        // The path is stored raw, without percent decoding, and a null path gives the string
        // "file:".
        return ParsedUri(string, separator, "file", null, path)
    }

    /**
     * Retrieves the [Activity] from this context (if it or one of its base contexts is an [Activity]).
     *
     * @return the [Activity], else null
     */
    fun Context.findActivity(): Activity? {
        var current = this
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        return if (current is Activity) current else null
    }

    /**
     * Returns the [Activity] behind this context or throws if there is none.
     */
    fun Context.requireActivity(): Activity? {
        val activity = findActivity()
        activity?.let {
            return it
        }
        error("Context must be a valid activity")
    }

    fun percentDecode(
        input: String,
        buffer: ByteArray
    ): String {
        val length = input.length
        val decodeEnd = max(0, length - 2)

        var decodingIndex = 0
        var bufferIndex = 0
        while (true) {
            // Escapes are only looked for while decodingIndex is below length minus two, where a
            // full three-character escape still fits; later characters are copied one by one
            // below.
            if (decodingIndex >= decodeEnd) {
                // Early return for same string.
                if (decodingIndex == bufferIndex) {
                    return input
                }
                if (decodingIndex >= length) {
                    return buffer.decodeToString(0, bufferIndex)
                }
            } else if (input[decodingIndex] == '%') {
                // Example "a%20b": 'a' is copied, "%20" becomes byte 0x20, and 'b' is copied in
                // the tail. The three buffer bytes then decode as UTF-8 to "a b".
                try {
                    buffer[bufferIndex] = input.substring(
                        decodingIndex + 1,
                        decodingIndex + 3
                    ).toInt(16).toByte()
                    bufferIndex++
                    decodingIndex += 3
                    continue
                } catch (e: NumberFormatException) {
                    // Not a valid escape; the '%' is copied as it is.
                }
            }

            buffer[bufferIndex++] = input[decodingIndex].code.toByte()
            decodingIndex += 1
        }
    }
}
