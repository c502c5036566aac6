/*
 * Supplies a CopyableModifier and an optional CachedHashType config.
 */
package unnamed

interface ResourceProvider {

    fun getResource(): CopyableModifier

    fun getConfig(): CachedHashType?
}
