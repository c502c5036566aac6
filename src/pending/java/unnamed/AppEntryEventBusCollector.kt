/*
 * collect() runs a CollectLoop inside LifecycleRepeat.repeatOnState, using the holder and
 * minState. The loop hands each AppEntryEvent it reads from the bus's actionChannel to the
 * collector.
 */
package unnamed

class AppEntryEventBusCollector(
    private val lifecycleHolder: LifecycleHolder,
    private val minState: LifecycleTracker.State,
    private val bus: EventChannels,
    private val collector: suspend (AppEntryEvent) -> Unit,
) {
    suspend fun collect() {
        LifecycleRepeat.repeatOnState(lifecycleHolder, minState) {
            CollectLoop(bus, collector).run()
        }
    }

    private class CollectLoop(
        private val bus: EventChannels,
        private val collector: suspend (AppEntryEvent) -> Unit,
    ) {
        suspend fun run() {
            // Events are handled one at a time: the next one is not taken until the collector
            // returns.
            for (event in bus.actionChannel) {
                collector(event)
            }
        }
    }
}
