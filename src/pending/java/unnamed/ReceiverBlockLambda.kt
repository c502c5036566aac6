/*
 * Single-argument function that runs the stored block on the given ContentDrawScope, then calls
 * its onDismiss.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ReceiverBlockLambda(
    @JvmField val receiverBlock: (CopyableState) -> Unit,
) : Lambda<Unit>(1), Function1<ContentDrawScope, Unit> {

    override fun invoke(callback: ContentDrawScope) {
        receiverBlock.invoke(callback)
        callback.onDismiss()
    }
}
