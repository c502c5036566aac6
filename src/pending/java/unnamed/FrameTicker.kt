/*
 * Extends PhotoIndexer with a frame step parameterized by backTtlMs.
 */
package unnamed

interface FrameTicker : PhotoIndexer {
    fun nextFrame(backTtlMs: Long): PlaceableResult
}
