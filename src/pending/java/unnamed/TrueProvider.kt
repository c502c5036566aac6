/*
 * A zero-argument function that always returns true, shared through the static instance.
 */
package unnamed

class TrueProvider(arity: Int) : IntArgLambdaBase(arity), Function0<Boolean> {

    override fun invoke() = true

    companion object {
        /**
         * Built with arity 0, which matches Function0.
         */
        @JvmField
        val instance: TrueProvider = TrueProvider(0)
    }
}
