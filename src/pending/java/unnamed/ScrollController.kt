/*
 * Registers blocks for the start and the stop of scrolling, each returning a Subscription.
 */
package unnamed

interface ScrollController : ScrollControllerBase {
  fun onStart(block: Function2<Any?, Any?, Any?>): Subscription

  fun onStop(block: Function2<Any?, Any?, Any?>): Subscription
}
