/*
 * When contexts are combined, resets the counter of the previous context's ResettableElement
 * interceptor if the new dispatcher carries a different one, then wraps the new dispatcher.
 */
package unnamed

class MergedCoroutineContext(dispatcher: yn2) : ContextHolder(
    dispatcher
) {
    override fun plus(previous: ContextHolder, dis: yn2): MergedCoroutineContext {
        val stateValue = ContextState.value
        val key = InterceptorElement.Key
        val element = previous[key]
        val otherElement = dis[key]

        if (element is ResettableElement && element !== otherElement) {
            element.counter = 0
        }

        return MergedCoroutineContext(dis)
    }
}
