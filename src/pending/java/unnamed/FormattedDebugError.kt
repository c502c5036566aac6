/*
 * A type constructor standing for an error type, whose text is a debug message formatted from an
 * error kind and its arguments. It has no parameters or supertypes, is not denotable, and resolves
 * to the error class from ErrorUtils and the default built-ins.
 */
package unnamed

class FormattedDebugError(private val sourceError: kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind, private vararg val args: String) :
    kotlin.reflect.jvm.internal.impl.types.TypeConstructor {
    /**
     * Built once at construction: args fill sourceError.debugMessage, and that result fills the
     * outer debugText template.
     */
    private val message = kotlin.reflect.jvm.internal.impl.types.error.ErrorEntity.ERROR_TYPE.debugText.format(
        sourceError.debugMessage.format(
            *args
        )
    )

    /**
     * Empty lists let callers treat this error type as having no type arguments or supertypes.
     */
    override fun getParameters(): List<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor> = emptyList()
    override fun getSupertypes(): Collection<kotlin.reflect.jvm.internal.impl.types.KotlinType> = emptyList()
    override fun isDenotable() = false
    override fun getDeclarationDescriptor(): kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor = kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils.errorClass
    override fun getBuiltIns(): kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns = kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns.Instance
    /**
     * Returns the message formatted at construction, so no formatting is done per call.
     */
    override fun toString() = message
}
