package unnamed

class PagedDataSourceWrapper<T>(source: ta9<T>) : ta9<T>(
        source.d(),
        source.b,
        source.c,
        za9(source.d),
        source.e
) {
    val immutable = true

    val detached = true

    /**
     * Callbacks and h are ignored, and the wrapper always reports detached and immutable.
     */
    override fun c(callback: (dc7, bc7) -> Unit) {}

    override fun e(): Boolean = detached

    override fun f(): Boolean = immutable

    override fun h(i: Int) {}
}
