package unnamed

internal class JobLifecycleObserver(
    val owner: r57,
    val job: nf6
) : a3b, d43 {

    /**
     * Cancels job on destroy; this owner parameter shadows the property.
     */
    override fun onDestroy(owner: k67) {
        job.cancel()
    }

    override fun start() {
        owner.a(this)
    }

    override fun complete() {
        owner.d(this)
    }

    override suspend fun a() {
        z67.a(owner)
    }
}
