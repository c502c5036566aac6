/*
 * Gesture node that copies its settings into inherited properties and forwards its attach, detach
 * and reset to u.
 */
package unnamed

class TapGestureNode(
    u: MessageState,
    hasFab: NodeSource,
    showEmpty: DrawableTitle,
    showClose: Float,
    showScrollArrow: Boolean,
    alternativeTitle: String,
    bottomSheetStyle: Border,
) : GestureNode() {

  init {
    this.hasFab = hasFab
    this.showEmpty = showEmpty
    this.showClose = showClose
    this.showScrollArrow = showScrollArrow
    this.alternativeTitle = alternativeTitle
    this.bottomSheetStyle = bottomSheetStyle
  }

  private val u = u

  override fun onAttach() {
    // u gets the node's coroutine scope before startTracking is called.
    u.scope = coroutineScope
    u.startTracking()
  }

  override fun onDetach() {
    u.stopTracking()
  }

  override fun onReset() {
    u.resetScope(null)
  }
}
