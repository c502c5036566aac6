package unnamed;

/**
 * Different kinds of declarations
 */
public enum DeclarationKind {
    FUNCTION,
    PROPERTY,
    /**
     * Accessor kinds are listed separately from PROPERTY itself.
     */
    PROPERTY_GETTER,
    PROPERTY_SETTER
}
