/*
 * Function of two arguments, contravariant in both and covariant in its BaseFunction result.
 */
package unnamed

interface TwoArgFunction<in P1, in P2, out R> : BaseFunction<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
