package unnamed

/**
 * Returns the value of [extension], or null if [message] does not have it set.
 */
fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> getExtension(
    message: GeneratedMessageLite.ExtendableMessage<M>,
    extension: GeneratedMessageLite.GeneratedExtension<M, T>
): T? {
    // Checking hasExtension first turns an unset extension into null rather than its default
    // value.
    return if (message.hasExtension(extension)) message.getExtension(extension) else null
}

/**
 * Returns the element at [index] of the repeated [extension], or null if [index] is past its end.
 */
@Suppress("UNCHECKED_CAST")
fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> getRepeatedExtension(
    message: GeneratedMessageLite.ExtendableMessage<M>,
    extension: GeneratedMessageLite.GeneratedExtension<M, List<T>>,
    index: Int
): T? {
    // Throws if extension belongs to a different message type.
    message.verifyExtensionContainingType(extension)
    val extensions = message.extensions
    val descriptor = extension.descriptor
    if (descriptor.isRepeated) {
        val value = extensions.getField(descriptor)
        // An unset repeated extension counts as size zero, so any index gives null; a negative
        // index passes here and fails on list access.
        if (index < (if (value == null) 0 else (value as List<*>).size)) {
            message.verifyExtensionContainingType(extension)
            if (descriptor.isRepeated) {
                // The field is read again here, and a null at this point throws
                // IndexOutOfBoundsException.
                val untypedValue = extensions.getField(descriptor) ?: throw IndexOutOfBoundsException()
                return extension.fromFieldSetType((untypedValue as List<*>)[index]) as T
            }
            throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        } else {
            return null
        }
    } else {
        // A singular extension is rejected rather than treated as a one-element list.
        throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
    }
}
