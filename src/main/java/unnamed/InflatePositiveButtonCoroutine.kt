/*
 * Wraps a ChatButtonActionContinuation so coroutine code can run it through invoke.
 */
package unnamed

internal class InflatePositiveButtonCoroutine(private val action: ChatButtonActionContinuation) {
    suspend fun invoke(){
        action()
    }
}
