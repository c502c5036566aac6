/*
 * Describes an error class whose init block builds its only constructor, gives it an error return
 * type and scope, and registers both through initializeMembers. Substitution returns this same
 * instance, and each member scope request builds a fresh error scope.
 */
package unnamed

internal class ErrorClassDescriptor(
    classId: DeclarationName
) : ClassDescriptorBase(
    ErrorTypeFactory.DEFAULT_TYPE,
    classId,
    DeclarationModality.OPEN, DescriptorClassKind.CLASS,
    emptyList(),
    SourceLocation.NONE
) {

    init {
        // A single primary constructor whose return type is an error type
        val primaryConstructor = ClassConstructorImpl(
            this,
            null,
            AnnotationSet.Companion.EMPTY,
            true,
            CallableMember.Kind.DECLARATION,
            SourceElements.NO_SOURCE,
        )
        primaryConstructor.initializeParameters(emptyList(), VisibilityValues.ERROR_VISIBILITY)
        val scope = ErrorTypeFactory.createScope(
            ErrorScopeCategory.SCOPE_FOR_ERROR_CLASS,
            primaryConstructor.name.identifier,
            ""
        )
        // The same scope goes into the return type and into initializeMembers, so the
        // constructor's type and the class members share one error scope.
        primaryConstructor.returnType = ErrorTypeImpl(
            ErrorTypeFactory.createTypeConstructor(ErrorTypeCategory.ERROR_CLASS),
            scope,
            ErrorTypeCategory.ERROR_CLASS,
            emptyList(),
            false,
        )
        initializeMembers(scope, SetUtils.singletonSet(primaryConstructor), primaryConstructor)
    }

    override fun toString(): String = name.asText()
    override fun substituteClass(substitutor: Substitutor) = this

    /**
     * Unlike the init block, which passes an empty string, this puts the substitution's toString
     * into each new scope.
     */
    override fun scopeFor(substitution: TypeArgumentSubstitution, refiner: TypeRefiner): ScopeView =
        ErrorTypeFactory.createScope(ErrorScopeCategory.SCOPE_FOR_ERROR_CLASS, name.identifier, substitution.toString())

    override fun substitute(substitutor: Substitutor) = this
}
