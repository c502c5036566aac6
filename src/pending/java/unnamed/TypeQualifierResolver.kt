package unnamed

internal abstract class TypeQualifierResolver<TAnnotation : Any>
{
    /**
     * Returns null unless a lazy type parameter has at least one bound that is not dynamic.
     */
    fun typeQualifierOf(typeParameter: TypeParameterRef): NullabilityInfo?
    {
        if(typeParameter is LazyTypeParameter)
        {
            val upperBounds = typeParameter.upperBounds
            if(upperBounds.isNotEmpty() &&
                !upperBounds.all { NullabilityTypes.instance.isDynamic(it) }
            )
            {

                // Bounds are kept as they are if any has a known nullability; otherwise they are
                // replaced by their unwrapped forms, and those that don't unwrap are dropped.
                val mappedTypes = if(upperBounds.any { nullabilityOf(it) != null }) upperBounds
                    else upperBounds.mapNotNull { CoroutineUtils.unwrapOrNull(it) }

                if(mappedTypes.isNotEmpty())
                {
                    // One not-null bound makes the parameter not-null; only all-nullable bounds
                    // make it nullable.
                    val hasNotNullBound = mappedTypes.any { NullabilityTypes.instance.isNotNullType(it) }
                    // The second flag is true only when the unwrapped list is used, because
                    // mapNotNull always builds a new list.
                    if(hasNotNullBound) return NullabilityInfo(NullabilityKind.NOT_NULL, mappedTypes !== upperBounds)

                    return NullabilityInfo(NullabilityKind.NULLABLE, mappedTypes !== upperBounds)
                }
            }
        }

        return null
    }

    fun getAnnotationsList(type: TypeRef): ArrayList<TypeWithAnnotations> {
        // The members used here are declared on the concrete resolver
        val resolverImpl = this as TypeQualifierResolverImpl
        val defaultQualifiers = resolverImpl.components.typeReference.value
        val annotationsSource = TypeWithAnnotations(type, resolverImpl.resolver().resolve(defaultQualifiers, (type as AnnotatedType).annotations))
        val annotations = ArrayList<TypeWithAnnotations>(1)
        collectRecursively(annotationsSource, annotations, { it.annotations as Iterable<Nothing> })
        return annotations
    }

    class TypeWithAnnotations(
        val type: TypeRef,
        val annotations: TypeReference,
        val typeParameter: TypeParameterRef? = null,
    )

    companion object {
        /**
         * Depth-first and pre-order: each element is added before its inner elements.
         */
        fun <T : Any> collectRecursively(o: T, list: MutableList<T>, getInnerElements: (T) -> Iterable<T>?) {
            list += o
            getInnerElements(o)?.forEach { inner ->
                collectRecursively(inner, list, getInnerElements)
            }
        }

        /**
         * For flexible types, the lower bound decides NULLABLE and the upper bound decides
         * NOT_NULL, so a flexible type with a not-null lower and a nullable upper bound gives null;
         * a non-flexible type with no simple form throws on the non-null assertion.
         */
        fun nullabilityOf(type: TypeRef): NullabilityKind? = when {
            NullabilityTypes.instance.isNullable(
                NullabilityTypes.instance.getFlexibleType(type)?.let { NullabilityTypes.instance.lowerBound(it) }
                    ?: NullabilityTypes.instance.asSimpleType(type)!!
            ) -> NullabilityKind.NULLABLE
            !NullabilityTypes.instance.isNullable(
                NullabilityTypes.instance.getFlexibleType(type)?.let { NullabilityTypes.instance.upperBound(it) }
                    ?: NullabilityTypes.instance.asSimpleType(type)!!
            ) -> NullabilityKind.NOT_NULL
            else -> null
        }
    }
}
