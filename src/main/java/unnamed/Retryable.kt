/*
 * Declares two no-argument actions, retry and refresh, for implementers to provide.
 */
package unnamed

interface Retryable {

    fun retry()

    fun refresh()
}
