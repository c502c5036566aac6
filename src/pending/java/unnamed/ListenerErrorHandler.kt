/*
 * Error callback that marks the referenced track listener's completed flag true.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ListenerErrorHandler(val listener: Ref.ObjectRef<OneShotTrackListener>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        listener.element.completed.set(true)
    }
}
