/*
 * Groups the settings for one image request, including target size, fit, precision, disk-cache
 * key, file system and a cache policy per layer, as an immutable value.
 */
package unnamed

import android.content.Context

/** The options when requesting an image. */
data class CoilOptions(
    val context: Context,
    val size: MeasuredSize,
    val scale: ContentFit,
    val precision: Precision,
    val diskCacheKey: String?,
    val fileSystem: FileSystem,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
    val extras: Extras
) {
    /**
     * Prints the name Options instead of the class name.
     */
    override fun toString(): String =
        "Options(context=$context, size=$size, scale=$scale, precision=$precision, diskCacheKey=$diskCacheKey" +
            ", fileSystem=$fileSystem, memoryCachePolicy=$memoryCachePolicy, diskCachePolicy=$diskCachePolicy" +
            ", networkCachePolicy=$networkCachePolicy, extras=$extras)"
}
