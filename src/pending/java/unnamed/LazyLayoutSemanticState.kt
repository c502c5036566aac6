/*
 * Declares read-only frame, speed, keyframe, loop and offset values plus a per-index frame decode.
 */
package unnamed

interface LazyLayoutSemanticState {
    val frameCount: Int
    val speed: Float
    val currentKeyframe: CollectionInfo?
    val loopCount: Int
    val startOffset: Float
    fun decodeFrame(index: Int, action: ClickAction2.Companion?): Any?
}
