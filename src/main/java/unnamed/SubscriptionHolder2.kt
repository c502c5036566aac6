/*
 * Bundles a position, size and callback with a CompositeDisposable for their subscriptions.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable

class SubscriptionHolder2(
    val position: Int,
    val size: Int,
    val callback: HolderCallback
) {

    val disposables = CompositeDisposable()
}
