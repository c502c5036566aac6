/*
 * Player listener that runs a callback when an event batch contains any of the target events, or
 * on every batch when target is null. If the callback throws, the listener marks itself completed
 * and resumes the continuation with that exception. After that, all later events are ignored.
 */
package unnamed

import androidx.media3.common.Player
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resumeWithException

internal class OneShotTrackListener(
    val target: Player.Events?,
    val callback: (Player, Player.Events) -> Unit,
    val continuation: CancellableContinuation<Any?>,
) : Player.Listener {
  private val completed = AtomicBoolean(false)

  override fun onEvents(player: Player, events: Player.Events) {
    try {
      if (completed.get()) return
      val expected = target
      if (expected != null) {
        // Only react when one of the expected events occurred
        var allowed = false
        for (i in 0 until expected.size()) {
          if (events.contains(expected.get(i))) { allowed = true; break }
        }
        if (!allowed) return
      }
      callback(player, events)
    } catch (t: Throwable) {
      // Setting the flag first means a second failure cannot resume the continuation again.
      completed.set(true)
      continuation.resumeWithException(t)
    }
  }
}
