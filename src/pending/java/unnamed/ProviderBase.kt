/*
 * Abstract Serializer whose subclasses must supply a ClassReference for T.
 */
package unnamed

abstract class ProviderBase<T>: Serializer<T> {
    abstract fun provide(): ClassReference<T>
}
