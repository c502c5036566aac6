/*
 * Normalises resolved types before use: the top-level type, or both flexible bounds, get their
 * constructor prepared, and any enhancement is prepared the same way and reattached. Captured
 * constructors become subtyping captured types, and nullable intersection types are rebuilt with
 * every component made nullable. Other classifiers pass through unchanged.
 */
package unnamed

abstract class TypePreparer : BaseBarcodeWriter() {

    final override fun prepareType(type: TypeRef): UnwrappedType {
        // Any other TypeRef fails with IllegalArgumentException.
        require(type is ResolvedType)
        val unwrapped = type.unwrap()
        val unwrappedProper = when (unwrapped) {
            is ClassifierRef -> unwrapped.prepareTypeConstructor()
            is FlexibleType -> {
                val lowerBound = unwrapped.lowerBound.prepareTypeConstructor()
                val upperBound = unwrapped.upperBound.prepareTypeConstructor()
                // Reference checks reuse the original flexible type when neither bound changed.
                if (lowerBound === unwrapped.lowerBound && upperBound === unwrapped.upperBound) {
                    unwrapped
                } else {
                    flexibleType(lowerBound, upperBound)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // The enhancement, if any, is prepared the same way and attached again
        return unwrappedProper
            .wrapEnhancement(unwrapped.getEnhancement()?.let(::prepareType))
    }

    fun ClassifierRef.prepareTypeConstructor(): ClassifierRef {
        return when (val kotlinTypeConstructor = typeConstructor()) {
            is CapturedTypeConstructor -> captureForSubtyping(kotlinTypeConstructor)
            is IntegerValueConstructor -> throw NullPointerException()
            is IntersectionConstructor -> if (isMarkedNullable()) {
                (kotlinTypeConstructor.makeComponentsNullable() ?: kotlinTypeConstructor).createType()
            } else {
                this
            }
            else -> this
        }
    }

    /**
     * Shared instance with no overrides.
     */
    object Default : TypePreparer()

}

private fun ClassifierRef.captureForSubtyping(constructor: CapturedTypeConstructor): ClassifierRef {
    val projection = constructor.projection
    // Only an IN projection supplies a lower type; any other projection gives null.
    val lowerType = projection.let {
        if (it.projectionKind() == Variance.IN_VARIANCE) it else null
    }?.getType()?.unwrap()
    // The new constructor is built once and stored on the captured constructor, so later captures
    // of it share the same instance.
    if (constructor.newTypeConstructor == null) {
        val supertypes = constructor.supertypes().map { it.unwrap() }
        constructor.newTypeConstructor = NewCapturedTypeConstructor(projection, SupertypesProvider(supertypes), null)
    }

    return CapturedType(
        CaptureStatus.FOR_SUBTYPING,
        constructor.newTypeConstructor!!,
        lowerType,
        typeAttributes(),
        isMarkedNullable(),
    )
}

// Returns null when there are no components to change
private fun IntersectionConstructor.makeComponentsNullable(): IntersectionConstructor? {
    var changed = false
    val nullableTypes = intersectedTypes.map {
        changed = true
        it.makeNullable()
    }
    if (!changed) {
        return null
    }
    // The alternative, if present, is made nullable too, so it matches the rebuilt components.
    val nullableAlternative = alternative?.makeNullable()
    // LinkedHashSet keeps the component order and merges components that become equal once
    // nullable.
    return IntersectionConstructor(LinkedHashSet(nullableTypes)).also {
        it.alternative = nullableAlternative
    }
}
