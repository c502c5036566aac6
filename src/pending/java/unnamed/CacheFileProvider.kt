/*
 * Supplies a File whose path is the cache directory path with the suffix appended, calling prepare
 * on it first.
 */
package unnamed

import java.io.File

class CacheFileProvider(
    private val cache: CacheDirectory,
) : () -> File {

    override fun invoke(): File {
        val suffix = cache.suffix
        val dir = File(cache.directory.absolutePath + suffix).also { cache.prepare(it) }
        return dir
    }
}
