package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import androidx.lifecycle.coroutineScope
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

	fun launchCollectors(
		lifecycleOwner: LifecycleOwner,
		collectors: Array<Function1<*, Unit>>,
		forwardEnabled: Boolean,
		event: LifecycleEvent.State,
		callback: EventCallback
	) {
		lifecycleOwner.lifecycle.coroutineScope.launch(null, null, collectAll(
			lifecycleOwner,
			event,
			this,
			collectors,
			callback,
			null
		))
		// Updates are forwarded in a second coroutine only when forwardEnabled is set.
		if (forwardEnabled) {
			lifecycleOwner.lifecycle.coroutineScope.launch(null, null, forwardUpdates(
						lifecycleOwner,
						event,
						this,
						callback,
					null
				))
		}
	}
}
