package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class EventChannels {
	/**
	 * Capacity one with DROP_OLDEST: send never suspends, and only the newest unread value is
	 * kept.
	 */
	val actionChannel: Channel<Any?> = Channel(
		1,
		BufferOverflow.DROP_OLDEST
	)
	val resultChannel: Channel<Any?> = Channel(
		1,
		BufferOverflow.DROP_OLDEST
	)

	/**
	 * While [lifecycleOwner] is at least [event], hands each action to [callback] when every filter
	 * of [collectors] accepts it, and to [resultChannel] otherwise; with [forwardEnabled], a second
	 * coroutine hands the results to [callback] too.
	 */
	fun launchCollectors(
		lifecycleOwner: LifecycleOwner,
		collectors: Array<(Any?) -> Boolean>,
		forwardEnabled: Boolean,
		event: Lifecycle.State,
		callback: suspend (Any?) -> Unit
	) {
		lifecycleOwner.lifecycle.coroutineScope.launch {
			lifecycleOwner.repeatOnLifecycle(event) {
				for (action in actionChannel) {
					if (collectors.all { it(action) }) callback(action) else resultChannel.send(action)
				}
			}
		}
		// Updates are forwarded in a second coroutine only when forwardEnabled is set.
		if (forwardEnabled) {
			lifecycleOwner.lifecycle.coroutineScope.launch {
				lifecycleOwner.repeatOnLifecycle(event) {
					for (result in resultChannel) callback(result)
				}
			}
		}
	}
}
