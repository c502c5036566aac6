/*
 * Singleton no-argument function that always returns false, boxed as Any?.
 */
package unnamed

object FalseSupplier : IntArgLambdaBase(0), () -> Any? {
    override fun invoke(): Any? = false
}
