package unnamed

/**
 * Declared fun interface so a lambda can serve as the loader.
 */
fun interface IndexedLoader {
    fun loadValue(index: Int, context: LoadContext): Any?
}
