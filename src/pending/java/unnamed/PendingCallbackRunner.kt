/*
 * When run, reads the pending result once and passes it to each registered listener; a null result
 * skips them all.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class PendingCallbackRunner(val callbacks: CallbackRegistry<Any>) : Runnable {
  val pending = AtomicReference<ResultValue?>(null)

  override fun run() {
    val result = pending.get()

    if (result != null) {
      for (callback in callbacks.listeners) {
        callback.invoke(result)
      }
    }
  }
}
