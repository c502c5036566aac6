package unnamed

interface ScrollController : ScrollControllerBase {
  /**
   * Each call returns the Subscription tied to the registered block.
   */
  fun onStart(block: TwoArgFunction): Subscription

  fun onStop(block: TwoArgFunction): Subscription
}
