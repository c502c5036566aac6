/*
 * A no-argument function that always returns the float zero, shared as ZERO with arity 0.
 */
package unnamed

class ZeroFloatLambda(arity: Int) : IntArgLambdaBase(arity), Function0<Any> {

    override fun invoke(): Any {
        return 0f
    }
    companion object {
        @JvmField
        val ZERO = ZeroFloatLambda(0)
    }
}
