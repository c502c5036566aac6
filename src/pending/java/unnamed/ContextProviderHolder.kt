/*
 * Wraps a ComposeHost, exposing it as a read-only provider property.
 */
package unnamed

class ContextProviderHolder(val provider: ComposeHost) {

    fun release() {

    }

}
