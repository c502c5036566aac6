package unnamed

/** Photo addresses as the cards load them: a plain http address is loaded over https, as ApiRequest does with its paths. */
object PhotoUrls {
    fun resolve(url: String?): String? =
        if (url != null && url.startsWith("http://")) url.replaceFirst("http://", "https://") else url
}
