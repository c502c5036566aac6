package unnamed

class RunOnceRunIfNeededContinuation(
  val outerRunOnce: RunOnce,
  continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {

  var scope: RegionSyncScope? = null
  var result: Any? = null
  var label = 0

  /**
   * The [RunOnce] instance kept across suspension points of [RunOnce.runIfNeeded].
   */
  var runOnce: RunOnce? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // The sign bit is set on top of the step kept in the lower bits, so runIfNeeded can tell a
    // resumed call from a fresh one.
    label = label or Int.MIN_VALUE

    // Resume runIfNeeded with this continuation
    return outerRunOnce.runIfNeeded(this)
  }
}
