/*
 * Type constructor for a type alias: the classifier and parameters come straight from the alias
 * descriptor, while the supertypes are those of the constructor of the alias's underlying type.
 */
package unnamed

internal class TypeAliasConstructor(val descriptor: TypeAliasDescriptor) : TypeConstructor {
    override val classifier: Account2
        get() = descriptor
    override val parameters: List<Topic2>
        get() = descriptor.typeConstructorParameters

    /**
     * Reading supertypes casts the descriptor, so it must then be an
     * UnderlyingTypeAliasDescriptor, otherwise a ClassCastException is thrown.
     */
    override val supertypes: Collection<CachedHashType>
        get() = (descriptor as UnderlyingTypeAliasDescriptor).underlyingType.getTypeConstructor().supertypes

    override fun getBuiltIns(): PackageOwner {
        return builtInsOf(descriptor)
    }

    override val isInner: Boolean
        get() = true

    override fun toString() = "[typealias ${descriptor.name.asString()}]"
}
