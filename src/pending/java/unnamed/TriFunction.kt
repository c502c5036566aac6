/*
 * Three-argument function type that adds a typed invoke to ArityFunction.
 */
package unnamed

interface TriFunction<P1, P2, P3, R> : ArityFunction<R> {
    fun invoke(m1: P1, m2: P2, m3: P3): R
}
