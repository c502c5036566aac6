/*
 * Calls the scope's processDragStop with null and returns its result.
 */
package unnamed

class DragStopContinuation(
    private val scope: DragGestureNode,
) {

    suspend fun processDragStop(): Any? = with(scope) { processDragStop(null) }
}
