/*
 * Type wrapper pairing a delegate type with a second type kept in annotations, which toString
 * prints as the enhancement. Both fields are vals, so every change returns a new EnhancedType or a
 * CoroutineUtils.wrapIfNeeded result instead of altering this one.
 */
package unnamed

class EnhancedType(
    @JvmField val delegate: ClassifierRef,
    @JvmField val annotations: CachedHashType
) : DelegatingType(), ResourceProvider {

    override fun getResource(): CopyableModifier = delegate

    override fun withSpec(spec: DisposableScope): CopyableModifier = substitute(spec)

    /**
     * Nullability is changed on both parts, the delegate and the inner type of annotations, before
     * they are wrapped again.
     */
    override fun withNullability(nullable: Boolean): ClassifierRef {
        return CoroutineUtils.wrapIfNeeded(
            delegate.withNullability(nullable),
            annotations.getInnerType().makeNullable(nullable)
        ) as ClassifierRef
    }

    /**
     * Only the delegate takes the new annotations; the stored enhancement type is kept as it was.
     */
    override fun replaceAnnotations(newAnnotations: HashTrieMap): ClassifierRef {
        return CoroutineUtils.wrapIfNeeded(
            delegate.replaceAnnotations(newAnnotations),
            this.annotations
        ) as ClassifierRef
    }

    override fun getDelegate(): ClassifierRef = delegate

    override fun substituteNotNull(spec: DisposableScope): ClassifierRef = substitute(spec)

    override fun replaceDelegate(newDelegate: ClassifierRef): DelegatingType {
        return EnhancedType(newDelegate, this.annotations)
    }

    /**
     * Substitution is applied to both parts so they stay aligned; withSpec and substituteNotNull
     * both route here.
     */
    override fun substitute(spec: DisposableScope): EnhancedType {
        return EnhancedType(
            spec.substituteType(delegate) as ClassifierRef,
            spec.substituteType(annotations)
        )
    }

    override fun getConfig(): CachedHashType = annotations

    override fun toString(): String = "[@EnhancedForWarnings($annotations)] $delegate"
}
