/*
 * Continuation that stores the value it is resumed with and re-enters PostKeyPager.loadPage with
 * itself, so the page load can continue.
 */
package unnamed

class CommunityPostLoadContinuation(
    pager: PostKeyPager,
    completion: ContinuationBase?
) : ContinuationBase(completion) {
    var key: String? = null
    val source: PostKeyPager = pager
    var result: Any? = null
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the highest bit of resultFlags before loadPage is called again.
        resultFlags = resultFlags or Integer.MIN_VALUE
        return source.loadPage(null, this)
    }
}
