/*
 * An immutable captured type. Each substitution, nullability change or attribute change returns a
 * new instance in which one field is replaced and the others are copied. The nullability methods
 * return this when the flag is unchanged.
 */
package unnamed

/**
 * A captured type wrapping [projection] together with its constructor, nullability and attributes.
 */
class CapturedTypeImpl(
    val projection: MessageBuilder,
    override val typeConstructor: CapturedTypeConstructor,
    override val isMarkedNullable: Boolean,
    override val attributes: HashTrieMap
) : ClassifierRef(), CapturedTypeMarker {
    /**
     * A captured type has no type arguments, so this list is always empty.
     */
    override val arguments: List<MessageBuilder> get() = emptyList()
    override val memberScope: MemberScope
        get() = ErrorTypeFactory.createErrorScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true)

    /**
     * Both substitute methods merge newSpec into the projection and keep the constructor,
     * nullability and attributes as they are.
     */
    override fun substitute(newSpec: DisposableScope): CachedHashType {
        val newProjection = projection.mergeFrom(newSpec)
        return CapturedTypeImpl(newProjection, typeConstructor, isMarkedNullable, attributes)
    }

    override fun substituteUnwrapped(newSpec: DisposableScope): UnwrappedRef {
        val newProjection = projection.mergeFrom(newSpec)
        return CapturedTypeImpl(newProjection, typeConstructor, isMarkedNullable, attributes)
    }

    override fun withNullabilityUnwrapped(newFlag: Boolean): UnwrappedRef {
        return when {
            newFlag == isMarkedNullable -> this
            else -> CapturedTypeImpl(projection, typeConstructor, newFlag, attributes)
        }
    }

    override fun withNullability(newFlag: Boolean): ClassifierRef {
        return when {
            newFlag == isMarkedNullable -> this
            else -> CapturedTypeImpl(projection, typeConstructor, newFlag, attributes)
        }
    }

    /**
     * A new instance is always built, even when newRet equals the current attributes.
     */
    override fun withAttributes(newRet: HashTrieMap): ClassifierRef {
        return CapturedTypeImpl(projection, typeConstructor, isMarkedNullable, newRet)
    }

    /**
     * For example, a nullable instance prints as Captured(projection)?, where projection is the
     * projection's own toString.
     */
    override fun toString(): String = "Captured($projection)${if (isMarkedNullable) "?" else ""}"
}
