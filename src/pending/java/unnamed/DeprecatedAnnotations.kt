/*
 * Builds the argument tree for one use of the built-in deprecation annotation. It holds a quoted
 * message, a nested replace-with annotation with a quoted expression and an empty imports array,
 * and a level given as an enum entry. The five argument names are created once and shared as map
 * keys.
 */
package unnamed

object DeprecatedAnnotations {
    @JvmField
    val MESSAGE = AccountName.of("message")
    @JvmField
    val REPLACE_WITH = AccountName.of("replaceWith")
    @JvmField
    val LEVEL = AccountName.of("level")
    @JvmField
    val EXPRESSION = AccountName.of("expression")
    @JvmField
    val IMPORTS = AccountName.of("imports")

    /**
     * The level string is not checked here; it becomes the entry name under a class identifier
     * built from the level type's parent and short name. The same owner is attached to both the
     * outer and the nested annotation usage.
     */
    @JvmStatic
    fun createDeprecatedAnnotation(owner: DeclarationOwner, message: String, replaceInString: String, level: String): AnnotationUsage {
        val levelType = BuiltInTypes.deprecationLevelType
        val deprecatedAnnotation = AnnotationUsage(
            owner = owner,
            annotationType = BuiltInTypes.deprecatedType,
            arguments = mapOf(
                Pair2(MESSAGE, QuotedStringValue(message)),
                Pair2(
                    REPLACE_WITH,
                    AnnotationValue(
                        AnnotationUsage(
                            owner = owner,
                            annotationType = BuiltInTypes.replaceWithType,
                            arguments = mapOf(
                                Pair2(EXPRESSION, QuotedStringValue(replaceInString)),
                                Pair2(IMPORTS, ArrayValue(emptyList(), EnumValue(owner)))
                            )
                        )
                    )
                ),
                Pair2(
                    LEVEL,
                    EnumEntryValue(ClassIdentifier(levelType.parent(), levelType.shortName()), AccountName.of(level))
                )
            )
        )
        return deprecatedAnnotation
    }
}
