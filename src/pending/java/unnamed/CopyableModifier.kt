/*
 * Base type whose innerType is always itself; subclasses produce a CopyableModifier for a given
 * flag, spec or config.
 */
package unnamed

internal abstract class CopyableModifier : CachedHashType() {
    final override val innerType: CopyableModifier get() = this

    abstract fun withFlag(enforceEffect: Boolean): CopyableModifier

    abstract fun withSpec(colorSpec: DisposableScope): CopyableModifier

    abstract fun withConfig(colorConfig: HashTrieMap): CopyableModifier
}
