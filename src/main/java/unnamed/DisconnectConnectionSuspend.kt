/*
 * Wraps an XMPP connection as a suspend function that disconnects it when invoked, ignoring the
 * given coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import org.jivesoftware.smack.XMPPConnection

class DisconnectConnectionSuspend(
    private val connection: XMPPConnection
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        connection.disconnect()
    }

}
