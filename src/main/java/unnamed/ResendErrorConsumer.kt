/*
 * An Rx error consumer that prints each error's stack trace and does nothing else.
 */
package unnamed

import io.reactivex.functions.Consumer

class ResendErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) = t.printStackTrace()
}
