/*
 * Holds one shared LazyLocal whose default value comes from a provider that returns null.
 */
package unnamed

internal object SharedNothingHolder {
    val defaultProvider: LazyLocal<Any?> = LazyLocal(NullProviderLambda)
}
