/*
 * Suspend lambda that ignores its scope and just runs the stored callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TogetherFriendsClickCoroutine(private val callback: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback()
    }
}
