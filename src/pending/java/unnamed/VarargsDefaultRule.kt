/*
 * A function rule that holds only when no value parameter has a default value or is vararg; a
 * function with no parameters passes.
 */
package unnamed

internal object VarargsDefaultRule : KotlinFunctionElementRule {
    override val description = "should not have varargs or parameters with default values"

    override fun isAllowed(data: FunctionData): Boolean {
        return data.valueParameters.none {
            it.hasDefaultValue() || it.varargElementType != null
        }
    }
}
