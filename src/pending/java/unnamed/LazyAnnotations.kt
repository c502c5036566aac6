/*
 * Presents an owner's annotations as a set resolved on demand. Each raw annotation reference goes
 * through a memoized resolver built from the context's storage, and AnnotationMapper supplies a
 * mapped entry by name.
 */
package unnamed

internal class LazyAnnotations(
    private val context: ScopeContext,
    private val annotationOwner: ViewBinder2,
    private val fromJavaClass: Boolean
) : AnnotationsSet {

    private val cache: MemoizedFunction<JavaAnnotationRef, AnnotationEntry?> =
        this.context.components.storage.memoizeNullable(ResolveAnnotationFunction(this, 0))

    /**
     * A null from either the owner lookup or the resolver falls back to AnnotationMapper for the
     * same name.
     */
    override fun findAnnotation(name: AccountType): AnnotationEntry? {
        val contextAnnotation = annotationOwner.findAnnotation(name)?.let { cache.invoke(it) }
        return contextAnnotation ?: AnnotationMapper.findMappedAnnotation(
            name,
            annotationOwner,
            context
        )
    }

    /**
     * Yields the resolved entries of the owner's annotations followed by the mapped annotation for
     * the built-in mapped name, with nulls filtered out.
     */
    override fun iterator(): Iterator<AnnotationEntry> =
        ListUtils.mapSequence(
            AddressUtils.toSequence(annotationOwner.annotations),
            cache
        )
            .let { mapped ->
                val mappedAnnotation = AnnotationMapper.findMappedAnnotation(
                    BuiltInTypes.names.mappedAnnotationName,
                    annotationOwner,
                    context
                )
                IterableUtils.collectToList(ArgsUtils.asSequence(arrayOf(mapped, SingleIterable(mappedAnnotation))))
            }
            .let { FilteringSequence(it, false) { it != null } }
            .iterator()

    override fun isEmpty(): Boolean = annotationOwner.annotations.isEmpty()
}
