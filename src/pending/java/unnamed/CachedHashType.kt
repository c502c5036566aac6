/*
 * Abstract type reference whose equality compares nullability and then checks the inner types with
 * a strict type checker. Its hash is computed once and memoized in hashCodeCache. Annotations are
 * rebuilt from the declaration on each call.
 */
package unnamed

abstract class CachedHashType : Annotated, TypeRef {
    /**
     * Zero means not computed yet, so a hash that really is 0 is recomputed on every call.
     */
    var hashCodeCache = 0

    abstract override fun getMemberScope(): MemberScope

    abstract override fun getInnerType(): TypeConstructorMarker?

    abstract override fun getDeclaration(): CopyableState

    abstract override fun getTypeArguments(): List<CompositeRecord>

    abstract override fun getTypeConstructor(): TypeConstructor

    abstract override fun isMarkedNullable(): Boolean

    abstract override fun substitute(substitutor: HashTrieMap): CachedHashType

    override fun getAnnotations(): Annotations {
        return AnnotationsFactory.of(getDeclaration())
    }

    override fun equals(other: Any?): Boolean {
        return if (other === this) true
        else if (other !is CachedHashType) false
        else this.isMarkedNullable() == other.isMarkedNullable() && TypeEqualityHelper.equalTypes(StrictTypeChecker.INSTANCE, this.getInnerType(), other.getInnerType())
    }

    override fun hashCode(): Int {
        var result = hashCodeCache
        if (result != 0) {
            return result
        } else {
            // Terminal nodes fall back to the identity hash. Otherwise, with constructor hash 7,
            // argument hash 2 and nullable, the result is 31*(31*7+2)+1 = 6790.
            result = if (TypeUtils.isTerminalNode(this)) {
                super.hashCode()
            } else {
                31 * (31 * this.getTypeConstructor().hashCode() + this.getTypeArguments().hashCode()) + if (this.isMarkedNullable()) 1 else 0
            }
            hashCodeCache = result
            return result
        }
    }
}
