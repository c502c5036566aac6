/*
 * Maps any Number to 0.
 */
package unnamed

class ZeroIntMapper(arity: Int) : IntArgLambdaBase(arity), Function1<Any?, Any?> {
    /**
     * An argument that is not a Number throws at the cast; otherwise the result is always 0.
     */
    override fun invoke(value: Any?): Int {
        (value as Number).toInt()
        return 0
    }

    companion object {
        @JvmField
        val ZERO = ZeroIntMapper(1)
    }
}
