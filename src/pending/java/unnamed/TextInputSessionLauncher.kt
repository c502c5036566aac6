/*
 * Adapts runTextInputSession to a suspending function of a CoroutineScope, passing the stored node
 * and session handler on each invocation.
 */
package unnamed

// Coroutine body started by LegacyAdaptingPlatformTextInputModifierNode.launchTextInputSession.
class TextInputSessionLauncher(
    val node: LegacyAdaptingPlatformTextInputModifierNode,
    val sessionHandler: TextInputSessionHandler
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runTextInputSession(node, sessionHandler)
    }
}
