/*
 * Creates placeholder error objects. Error types are built from a FormattedDebugError constructor
 * and an ERROR_TYPE_SCOPE scope. Error scopes either throw or do not throw, depending on a flag.
 * isError recognises any error descriptor, and a descriptor contained in one.
 */
package unnamed

object ErrorTypeFactory {
    @JvmField
    val DEFAULT_TYPE = ErrorModuleDescriptor
    @JvmField
    val ERROR_CLASS_TYPE = ErrorClassDescriptor(
        DescriptorName.special(String.format(ErrorEntity.ERROR_CLASS.debugText, "unknown class"))
    )
    @JvmField
    val CYCLIC_SUPERTYPES_TYPE = createErrorType(ErrorCode.CYCLIC_SUPERTYPES)
    @JvmField
    val ERROR_PROPERTY_TYPE = createErrorType(ErrorCode.ERROR_PROPERTY_TYPE)
    @JvmField
    val errorTypeNames = setOf(PropertyDescriptorDelegate())

    @JvmStatic
    fun createErrorScope(kind: ErrorScopeKind, throwExceptions: Boolean, vararg formatArgs: String): ErrorScope {
        return if (throwExceptions) {
            ThrowingErrorScope(kind, *formatArgs)
        } else {
            ErrorScope(kind, *formatArgs)
        }
    }

    @JvmStatic
    fun createScope(kind: ErrorScopeKind, vararg formatArgs: String): ErrorScope {
        // Always creates the non-throwing variant.
        return createErrorScope(kind, false, *formatArgs)
    }

    @JvmStatic
    fun createErrorType(code: ErrorCode, vararg formatArgs: String): LeafNode {
        val typeConstructor = createErrorTypeConstructor(code, *formatArgs)
        // Error types built here always have an empty argument list.
        return createErrorTypeWithArguments(code, listOf<Any?>(), typeConstructor, *formatArgs)
    }

    @JvmStatic
    fun createErrorTypeConstructor(code: ErrorCode, vararg formatArgs: String): FormattedDebugError {
        return FormattedDebugError(code, *formatArgs)
    }

    @JvmStatic
    fun createErrorTypeWithArguments(
        code: ErrorCode,
        arguments: List<*>,
        typeConstructor: TypeConstructor, vararg formatArgs: String
    ): LeafNode {
        // The scope's format argument is the constructor's toString, so the scope text names the
        // error type.
        return LeafNode(
            typeConstructor,
            createScope(ErrorScopeKind.ERROR_TYPE_SCOPE, typeConstructor.toString()),
            code,
            arguments,
            false,
            *formatArgs
        )
    }

    @JvmStatic
    fun isError(descriptor: ClassId?): Boolean {
        if (descriptor != null) {
            if (descriptor is ErrorClassDescriptor ||
                descriptor.containingDeclaration() is ErrorClassDescriptor ||
                descriptor === DEFAULT_TYPE
            ) {
                return true
            }
        }

        return false
    }
}
