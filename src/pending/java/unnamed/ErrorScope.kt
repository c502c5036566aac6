/*
 * Scope that answers every lookup with error placeholders: name queries return empty sets and
 * classifier lookups return a fresh ErrorClassDescriptor. Function lookups return a single error
 * function, and variable lookups return ErrorTypeFactory.errorTypeNames. The formatted debug
 * message appears only in toString.
 */
package unnamed

open class ErrorScope(j: ErrorScopeKind, vararg ss: String) : DeclarationScope {
	/**
	 * Formats the kind's template with ss once, at construction; if the template needs more
	 * arguments than ss supplies, String.format throws.
	 */
	private val debugMessage: String = String.format(j.debugMessage, *ss)

	override fun getClassifierNames(): Set<DeclarationName> = emptySet()

	override fun getContributedClassifier(bl: DeclarationName, nu: LookupSite): Account2 =
		ErrorClassDescriptor(DeclarationName.special(String.format(ErrorEntityKind.ERROR_CLASS.debugText, bl)))

	override fun getContributedDescriptors(
		ab: KindFilter,
		wz: Function1<DeclarationName, Boolean>,
	): Collection<ClassId> {
		return emptyList()
	}

	override fun getContributedFunctions(bl: DeclarationName, nu: LookupSite): Collection<FunctionMember> {

		return createErrorFunction(bl, nu)
	}

	override fun getContributedVariables(bl: DeclarationName, nu: LookupSite): Collection<PropertyMember> {
		return createErrorVariables(bl, nu)
	}

	override fun getFunctionNames(): Set<DeclarationName> = emptySet()

	override fun getVariableNames(): Set<DeclarationName> = emptySet()

	/**
	 * Builds a new function on each call, named by the ERROR_FUNCTION text whatever bl and nu are,
	 * with an error return type and open modality.
	 */
	open fun createErrorFunction(bl: DeclarationName, nu: LookupSite): Set<FunctionMember> {
		val value = DeclarationName.special(ErrorEntityKind.ERROR_FUNCTION.debugText)
		val d: FunctionMemberImpl = ErrorFunctionMember(
			ErrorTypeFactory.ERROR_CLASS_TYPE,
			null,
			AnnotationList.EMPTY,
			value,
			CallableMember.Kind.DECLARATION,
			SourceElement.NO_SOURCE
		)

		val k = ErrorTypeFactory.createErrorType(ErrorTypeKind.RETURN_TYPE_FOR_FUNCTION)
		d.initialize(
			null, null, emptyList(), emptyList(), emptyList(),
			k,
			Modality.OPEN,
			Visibilities.DEFAULT_VISIBILITY
		)
		return setOf(d)
	}

	open fun createErrorVariables(bl: DeclarationName, nu: LookupSite): Set<PropertyMember> {
		return ErrorTypeFactory.errorTypeNames
	}

	override fun toString(): String {
		return "ErrorScope{$debugMessage}"
	}
}
