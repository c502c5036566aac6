/*
 * Wraps another TypeSubstitution2 and forwards every query to it except isIdentity, which always
 * returns true. replaceType also wraps any non-null result from the delegate, together with the
 * type's declaration descriptor.
 */
package unnamed

class ForwardingWrapper(
    val delegate: TypeSubstitution2
) : TypeSubstitution2() {
    override fun isNotSubstituted(): Boolean =
        delegate
            .isNotSubstituted()

    override fun isEmptySubstitution(): Boolean =
        delegate
            .isEmptySubstitution()

    override fun isIdentity(): Boolean =
        true

    override fun applyTo(
        annotations: Annotations
    ): Annotations = delegate.applyTo(annotations)

    override fun substituteType(
        type: CachedHashType,
        position: TypePosition
    ): CachedHashType =
        delegate.substituteType(
            type,
            position
        )

    override fun replaceType(
        type: CachedHashType
    ): MessageBuilder? =
        delegate
            .replaceType(type)?.let {
                // The cast gives null when the descriptor is absent or not an ItemData, and
                // wrapTypeProjection is still called with that null.
                val cd = type.getTypeConstructor().declarationDescriptor as? ItemData
                wrapTypeProjection(it, cd)
            }
}
