/*
 * Wraps the held SourceProvider in a new ProvidedValue on each get call.
 */
package unnamed

class ProviderFactory2<T>(val provider: SourceProvider) : ValueFactory<T> {
    override fun get() = ProvidedValue(provider)
}
