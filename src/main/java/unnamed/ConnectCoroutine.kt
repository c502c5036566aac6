/*
 * Connects a CSCenterViewModel to chat under its mutex, so concurrent callers run one at a time
 * and skip the work once a connection is up. Each attempt fetches auth data and passes it to
 * setupConnection. Failed attempts wait with growing delays, and the final failure goes to
 * handleError.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.chat.ChatAuthData

import java.util.concurrent.CancellationException

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

internal suspend fun CoroutineScope.connect(viewModel: CSCenterViewModel) {
        viewModel.mutex.withLock {
            // A null or disconnected connection starts the retry loop; a live connection makes the
            // call do nothing.
            if (viewModel.connection == null || viewModel.connection?.isConnected == false) {
                var interval = 3.seconds
                val max = 5
                // Retry up to max times, waiting longer after each failure (capped at 30 seconds)
                CONNECT@ for (count in 1..max) {
                    // A cancelled scope ends the loop quietly, without calling handleError.
                    if (!isActive) {
                        break
                    }
                    runCatching {
                        viewModel.chatActionHandler.fetchChatAuthData().getOrThrow().let { data ->
                            viewModel.setupConnection(data as ChatAuthData)
                        }
                    }.onSuccess {
                        // Because runCatching and onSuccess are inline, this return leaves connect
                        // itself.
                        return
                    }.onFailure { error ->
                        if (error is CancellationException) throw error

                        // Only the fifth failure is reported; earlier ones wait and retry.
                        if (count == max) {
                            viewModel.handleError(error)
                            return
                        }

                        delay(interval)
                        // Across the five attempts the waits run 3, 6, 12 and 24 seconds.
                        interval = (interval * 2).coerceAtMost(30.seconds)
                    }
                }
            }
        }
    }
