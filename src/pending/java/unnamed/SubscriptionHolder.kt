/*
 * Builds a pointer-input modifier from two handlers that share this holder's state provider,
 * scheduler and delay. It also manages one scheduler registration. subscribe registers a request
 * that carries the delay and two suppliers bound to this holder, then keeps the returned handle.
 * pause and release each unregister that handle and clear it, so repeated calls do nothing.
 */
package unnamed

import androidx.compose.ui.Modifier

class SubscriptionHolder(
  val delayMillis: Long,
  val scheduler: TimerControl,
  val interval: Long,
) : Subscribable {

  var disposable: RegistrationHandle? = null
  var mode: ControllerMode = ControllerMode.Initial

  /**
   * Built once in init and fixed for the holder's life.
   */
  val subscription: Modifier

  init {
    val stateProvider = HolderStateProvider(this)
    val primaryHandler = PrimaryPointerHandler(stateProvider, scheduler, delayMillis)
    val secondaryHandler = SecondaryPointerHandler(stateProvider, scheduler, delayMillis)
    val combinedHandler = CombinedPointerHandler(secondaryHandler, primaryHandler)
    subscription = PointerInputElement(secondaryHandler, primaryHandler, combinedHandler, 4)
      .withEffect(ImageDefaults.mediumSize)
  }

  override fun subscribe() {
    disposable = scheduler.register(
      RegistrationRequest(
        delayMillis,
        ResultSupplier(this, 2),
        ParamsSupplier(this, 1),
      )
    )
  }

  override fun pause() {
    disposable?.let(scheduler::unregister)
    disposable = null
  }

  override fun release() {
    disposable?.let(scheduler::unregister)
    disposable = null
  }
}
