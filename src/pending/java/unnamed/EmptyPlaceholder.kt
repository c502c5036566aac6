package unnamed

/**
 * Implements TypeConstructor and adds no members of its own.
 */
class EmptyPlaceholder : kotlin.reflect.jvm.internal.impl.types.TypeConstructor
