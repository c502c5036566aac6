/*
 * Declares two fetch operations whose default bodies throw IllegalStateException, so an
 * implementer must override any one that is called.
 */
package unnamed

interface OperatingHoursFetcher {
    fun fetch(tag: Any? = null, callback: ComposableLambdaImpl) {
        throw IllegalStateException("The method is not implemented")
    }

    fun fetchPage(
        tag: Int,
        request: PageSpec,
        callback: Function1<Any?, Any?>,
        callbackExt: ComposableLambdaImpl,
    ) {
        throw IllegalStateException("The method is not implemented")
    }
}
