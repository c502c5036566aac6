/*
 * Converts a ColorValue into VECTOR_SPACE and returns its components as ResultParams in alpha,
 * red, green, blue order.
 */
package unnamed

internal object ColorComponentsMapper : Function1<Any?, Any?> {
    override fun invoke(color: Any?): Any? {
        // Any input that is not a ColorValue fails this cast.
        val converted = ColorValue.convert((color as ColorValue).value, ColorSpaceTable.VECTOR_SPACE)
        val red = ColorValue.red(converted)
        val green = ColorValue.green(converted)
        val blue = ColorValue.blue(converted)
        val alpha = ColorValue.alpha(converted)
        return ResultParams(alpha, red, green, blue)
    }
}
