/*
 * Finds a requested annotation on a Java class and wraps it for use under another name.
 * mapAnnotation handles the deprecated name on its own, then looks the name up in
 * javaToKotlinMapping to learn which Java annotation to search for. Any hit goes to createMapping,
 * which picks a wrapper type from the annotation's class id.
 */
package unnamed

object AnnotationMapper {
    val message: AccountName = AccountName.identifier("message")
    val allowedTargets: AccountName = AccountName.identifier("allowedTargets")
    val value: AccountName = AccountName.identifier("value")

    /**
     * Holds three entries, and mapAnnotation returns null for any name that is not a key here.
     */
    val javaToKotlinMapping: Map<AccountType, AccountType> = mapOf(
        BuiltInTypes.FqNames.target to JvmAnnotationNames.TARGET_ANNOTATION,
        BuiltInTypes.FqNames.retention to JvmAnnotationNames.RETENTION_ANNOTATION,
        BuiltInTypes.FqNames.mustBeDocumented to JvmAnnotationNames.DOCUMENTED_ANNOTATION
    )

    /**
     * Returns the mapped annotation for the given name, or null if the class has no matching annotation.
     */
    @JvmStatic
    fun mapAnnotation(
        qualifiedName: AccountType,
        jClass: ViewBinder2,
        ctx: ScopeContext
    ): MappedAnnotation? {
        // The deprecation annotation is handled apart from the mapping table
        if (qualifiedName == BuiltInTypes.FqNames.deprecated) {
            // If the class lacks this annotation, nothing is returned yet and control continues to
            // the table lookup below.
            jClass.findAnnotation(JvmAnnotationNames.DEPRECATED_ANNOTATION)?.let { annotation ->
                return AllValueArgumentsAnnotation(annotation, ctx)
            }
        }

        // A missing table entry or an annotation absent from jClass yields null, and this path
        // always passes forceWriteValue as false.
        return javaToKotlinMapping[qualifiedName]?.let { annotationName ->
            jClass.findAnnotation(annotationName)?.let { annotation ->
                createMapping(annotation, ctx, forceWriteValue = false)
            }
        }
    }

    @JvmStatic
    fun createMapping(annotation: JavaAnnotation, ctx: ScopeContext, forceWriteValue: Boolean): MappedAnnotation? {
        val classId = annotation.classId()
        // The deprecated class id maps to null here, so wrapping it is left to mapAnnotation's
        // special case. Any class id not listed becomes a LazyJavaAnnotation that carries
        // forceWriteValue.
        return when (classId) {
            ClassLiteralValue.Companion.topLevel(JvmAnnotationNames.TARGET_ANNOTATION) ->
                AnnotationWithValueArguments(annotation, ctx)
            ClassLiteralValue.Companion.topLevel(JvmAnnotationNames.RETENTION_ANNOTATION) ->
                RetentionAnnotation(annotation, ctx)
            ClassLiteralValue.Companion.topLevel(JvmAnnotationNames.DOCUMENTED_ANNOTATION) ->
                GenericJavaAnnotation(ctx, annotation, BuiltInTypes.FqNames.mustBeDocumented)
            ClassLiteralValue.Companion.topLevel(JvmAnnotationNames.DEPRECATED_ANNOTATION) ->
                null
            else -> LazyJavaAnnotation(annotation, ctx, forceWriteValue)
        }
    }
}
