/*
 * Represents the JSON null value, whose text output is always null.
 */
package unnamed

object NullLiteral : JsonValue() {
    const val NULL_VALUE = "null"

    override fun toJsonText(): String = NULL_VALUE

    fun serializer(): Serializer<NullLiteral> = NullLiteralSerializer
}
