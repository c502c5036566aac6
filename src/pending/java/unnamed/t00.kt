package unnamed

class AppEntryEventBusCollector(
    val scope: LifecycleHost,
    val state: LifecycleTracker.State,
    val eventChannels: EventChannels,
    val filters: Array<(MainIntentData) -> Boolean>,
    val action: suspend (MainIntentData) -> Unit
) {
    suspend fun collect() {
        LifecycleRepeat.repeatOnState(scope, state) {
            // Each event goes to the action or to the result channel, never both. With no filters,
            // every event reaches the action, since all() over an empty array is true.
            for (event in eventChannels.actionChannel) {
                // Events rejected by any filter go to the result channel instead of the action
                if (filters.all { it(event) }) action(event)
                else eventChannels.resultChannel.send(event)
            }
        }
    }
}
