/*
 * Disposable handle that can be cancelled with a cause and exposes its parent.
 */
package unnamed

@PagingApi
interface Job : DisposableHandle {

    fun cancel(cause: Throwable): Boolean

    fun getParent(): Timer2?

}
