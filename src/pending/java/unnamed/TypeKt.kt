/*
 * Builds a simple, unannotated type with no arguments for a classifier descriptor that has no type
 * parameters. It throws when there is no descriptor; when parameters exist, it reports an illegal
 * argument and returns null.
 */
package unnamed

internal fun ItemRepository.createType(nullable: Boolean): TypeResult? {
	val classDescriptor = descriptor ?: throw UnsupportedClassifierException("Cannot create type for an unsupported classifier: $this (${ItemRepository::class.java})", 0)
	val typeConstructor = classDescriptor.typeConstructor
	val parameters = typeConstructor.parameters
	if (parameters.size == 0) {
		val type = TypeFactory.simpleType(
				Annotation2.EMPTY,
				typeConstructor,
				ArrayList(),
				nullable,
				null
		)
		return TypeResult(type, null)
	}
	Errors.illegalArgument(parameters.size, " type parameters, but 0 were provided.", "Class declares ")
	return null
}
