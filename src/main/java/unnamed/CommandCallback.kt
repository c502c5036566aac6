package unnamed

/** Receives what a dorvalia:// command answers (CommonDorvaliaCommandManager). */
fun interface CommandCallback<T, R> {
    fun onResult(result: T): R
}
