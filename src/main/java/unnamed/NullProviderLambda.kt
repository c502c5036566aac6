/*
 * Singleton no-argument function that always returns null, used as SharedNothingHolder's default
 * provider.
 */
package unnamed

internal object NullProviderLambda : () -> Any? {
    override fun invoke(): Any? = null
}
