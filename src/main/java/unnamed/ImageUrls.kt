package unnamed

/** A photo path from the server as a loadable URL: absolute URLs stay, paths are taken on the API host. */
fun String.url(): String = if (contains("://")) this else ApiConfig.baseUrl + trimStart('/')
