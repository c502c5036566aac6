/*
 * A function object over Matrix that does nothing when invoked.
 */
package unnamed

object IgnoreFloatArray : (Matrix) -> Unit {
    override fun invoke(matrix: Matrix) {
    }
}
