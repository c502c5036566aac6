/*
 * A ProviderBase whose single method returns a value that may be null.
 */
package unnamed

interface ValueProvider3 : ProviderBase {
    fun provide(): Any?
}
