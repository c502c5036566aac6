/*
 * A zero-argument function that always returns false; ALWAYS_FALSE is one shared instance built
 * with 0.
 */
package unnamed

class FalseProvider(i: Int) : IntArgLambdaBase(i), Function0<Boolean> {
    companion object {
        val ALWAYS_FALSE = FalseProvider(0)
    }

    override fun invoke(): Boolean {
        return false
    }
}
