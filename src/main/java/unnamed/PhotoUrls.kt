package unnamed

/** Photo addresses as the cards load them: a server path is taken on the API host, an absolute URL stays (String.url). */
object PhotoUrls {
    fun resolve(url: String?): String? = url?.url()
}
