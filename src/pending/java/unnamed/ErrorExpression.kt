/*
 * Models constants that stand for errors: the base class blocks reading the value, and its
 * subclass turns its message into an error type.
 */
package unnamed

abstract class ErrorExpression(
    value: Any
) : ConstantValue(value) {
    /**
     * Reading value always throws. Error expressions carry no usable value.
     */
    final override val value: Any
        get() = throw UnsupportedOperationException()

    /**
     * Unit is passed to the base constructor because the overridden value getter throws before any
     * stored value is read.
     */
    class ConstantError(
        val message: String
    ) : ErrorExpression(Unit) {
        override fun transform(moduleDescriptor: ModuleDescriptorBase): CachedHashType {
            // The module descriptor goes unused; the message becomes the error type's detail.
            return ErrorTypeFactory.createErrorType(ErrorCode.ERROR_CONSTANT_VALUE, message)
        }

        override fun toString() = message
    }
}
