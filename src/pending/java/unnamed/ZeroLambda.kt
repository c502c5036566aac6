/*
 * An integer function that ignores its argument and always returns 0.
 */
package unnamed

class ZeroLambda(i: Int) : IntArgLambdaBase(i), Function1<Int, Int> {
    override fun invoke(p1: Int): Int {
        return 0
    }

    companion object {
        val INSTANCE = ZeroLambda(1)
    }
}
