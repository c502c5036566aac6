/*
 * A type whose real value is computed on first use through the storage manager's lazy value, and
 * every type query is forwarded to that computed delegate. Refining returns another lazy wrapper,
 * so refinement is deferred too, and toString avoids forcing the computation.
 */
package unnamed

internal class LazyWrappedType(
        private val storageManager: StorageManager,
        private val computable: Function0<CachedHashType>
) : CachedHashType() {
    private val lazyValue: LazyValue<CachedHashType> = storageManager.createLazyValue(computable)

    override fun getTypeArguments(): List<TypeProjection> {
        return delegate.typeArguments
    }

    override fun getDeclaration(): HashTrieMap {
        return delegate.declaration
    }

    override fun getTypeConstructor(): TypeConstructor {
        return delegate.typeConstructor
    }

    override fun isMarkedNullable(): Boolean {
        return delegate.isMarkedNullable
    }

    override fun refine(scope: DisposableScope): CachedHashType {
        // scope.refineType runs only when the new wrapper's delegate is first read.
        return LazyWrappedType(storageManager) { scope.refineType(delegate) }
    }

    val delegate: CachedHashType
        get() = lazyValue()

    override val memberScope: MemberScope
        get() = delegate.memberScope

    /**
     * True only once the lazy value has left both the not-computed and the computing states, so
     * reading it never starts or re-enters the computation.
     */
    val isComputed: Boolean
        get() = (lazyValue as LazyValueImpl<*>).state != ComputationState.NOT_COMPUTED && lazyValue.state != ComputationState.COMPUTING

    override fun toString(): String {
        if (!isComputed) return "<Not computed yet>"
        return delegate.toString()
    }

    /**
     * Unwraps nested lazy wrappers until a non-lazy type is reached; e.g. a wrapper around a
     * wrapper around T yields T.
     */
    override fun getInnerType(): CopyableModifier {
        var result = delegate
        while (result is LazyWrappedType) {
            result = result.delegate
        }
        return result as CopyableModifier
    }
}
