package unnamed

/**
 * Contains the names of the property and of the class
 * for representation of an inline class.
 */
class InlineClassRepresentation<Type : ScopeMarker>(
    /**
     * The name of the single property of the underlying class.
     */
    val underlyingPropertyName: AccountName,
    /**
     * The representation of the underlying type.
     */
    val underlyingType: Type
) : ClassRepresentation<Type>() {

    /**
     * Checks, if [name] is the name of the single property of the underlying class.
     */
    override fun matchesPropertyName(name: AccountName): Boolean =
        this.underlyingPropertyName == name

    /**
     * Written by hand because this is not a data class, so equality stays by reference.
     */
    override fun toString(): String =
        "InlineClassRepresentation(underlyingPropertyName=" + underlyingPropertyName +
            ", underlyingType=" + underlyingType + ")"
}
