package unnamed

/** Cache keys of downloaded Lottie animations. */
object LottieCacheKeys {
    /** The file name a Lottie JSON at [url] is cached under: the URL's last path segment, without query. */
    @JvmStatic
    fun fromUrl(url: String): String = url.substringBefore('?').substringAfterLast('/')
}
