/*
 * Contract for dismissing with an animation, by snapping, or directly, plus a duration.
 */
package unnamed

interface AnimatedDismissable {
    val duration: Long
    fun animateDismiss()
    fun snapDismiss(first: Long, second: Long, durationScale: Float)
    fun dismiss()
}
