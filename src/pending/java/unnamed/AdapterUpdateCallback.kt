package unnamed

/**
 * Forwards each range change to the adapter, fetched again from the provider on every call.
 */
class AdapterUpdateCallback(
    private val adapterProvider: o60<Any>
) : ta9.b() {
    override fun b(p: Int, n: Int) {
        (adapterProvider.b() as androidx.recyclerview.widget.b).a(p, n)
    }

    override fun c(p: Int, n: Int) {
        (adapterProvider.b() as androidx.recyclerview.widget.b).b(p, n)
    }

    /**
     * Passes a null payload.
     */
    override fun a(p: Int, n: Int) {
        (adapterProvider.b() as androidx.recyclerview.widget.b).c(p, n, null)
    }
}
