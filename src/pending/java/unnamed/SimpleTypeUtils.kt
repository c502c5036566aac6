/*
 * Rebuilds type references with new arguments and attributes, and returns the receiver itself when
 * nothing would change. substituteArguments dispatches on the wrapped type. For a flexible type,
 * both bounds are rewritten and joined through intersectTypes. A classifier is rewritten directly,
 * and any other kind fails an assertion and yields null.
 */
package unnamed

fun CachedHashType.toSimpleType(): ClassifierRef? {
    return innerType as? ClassifierRef
        ?: run {
            // If failWith returns, the caller still gets null.
            ErrorUtils.failWith(this, "This is should be simple type: ")
            return null
        }
}

fun ClassifierRef.replaceArguments(
    newArguments: List<MessageBuilder>,
    newAttributes: HashTrieMap,
): ClassifierRef {
    // The attributes are compared by identity, so an equal but distinct map goes down the rebuild
    // path.
    if (newArguments.isEmpty() && newAttributes === attributes) return this
    if (newArguments.isEmpty()) return withAttributes(newAttributes)
    if (this is LeafNode) {
        // The values array is copied, so the new leaf does not share it with this one.
        return LeafNode(kind, owner, label, newArguments, extras, values.copyOf())
    }
    return KotlinTypeFactory.typeFromConstructor(
        newAttributes,
        typeConstructor,
        newArguments,
        isMarkedNullable,
        null,
    )

}

fun CachedHashType.substituteArguments(
    substitutor: List<MessageBuilder>,
    newAnnotations: Annotations = this.annotations,
): CachedHashType? {
    // An empty or identical argument list together with the very same annotations means there is
    // nothing to substitute.
    if ((substitutor.isEmpty() || substitutor === typeArguments) && newAnnotations === annotations) return this

    val newAttributes = TypeAttributesFactory.replaceAnnotations(
        attributes,
        newAnnotations.takeIf { !(it is CompositeAnnotations && it.isEmpty()) } ?: Annotations.EMPTY,
    )

    when (val typeConstructor = innerType) {
        is FlexibleTypeRef -> {
            return KotlinTypeFactory.intersectTypes(
                typeConstructor.lowerBound.replaceArguments(substitutor, newAttributes),
                typeConstructor.upperBound.replaceArguments(substitutor, newAttributes),
            )
        }
        is ClassifierRef -> {
            return typeConstructor.replaceArguments(substitutor, newAttributes)
        }
        else -> {
            Assertions.fail()
            return null
        }
    }
}

/**
 * With the defaults, a type without arguments comes back as itself, and a type with arguments is
 * rebuilt from its own arguments and attributes.
 */
fun ClassifierRef.replaceArgumentsWithDefaults(
    empty: List<MessageBuilder> = typeArguments,
    alwaysEmpty: HashTrieMap = attributes,
): ClassifierRef {
    return replaceArguments(empty, alwaysEmpty)
}
