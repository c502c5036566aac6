/*
 * A ShapeOperation in Clip mode, with a shared CLIP instance that has no callback.
 */
package unnamed

@Immutable
class ClipShape(
    mode: ShapeOperation.Mode,
    callback: ((Any) -> Unit)?
) : ShapeOperation(mode, callback) {
    companion object {
        val CLIP = ClipShape(ShapeOperation.Mode.Clip, null)
    }
}
