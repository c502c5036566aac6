/*
 * Cold Flow that emits each array element, nulls included, in index order on every collect.
 */
package unnamed

internal class ArrayFlow(val items: Array<out Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        for (element in items) {
            collector.emit(element)
        }
    }
}
