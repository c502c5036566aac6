/*
 * Builds short one-line text forms of functions, function types and properties with the compact
 * descriptor renderer; all three share renderReceiver for the receiver prefix.
 */
package unnamed

object CallableRenderer {

    @JvmField
    val renderer: DefineColumn = DescriptorRenderers.COMPACT

    @JvmStatic
    fun renderReceiver(descriptor: CallableDescriptor, builder: StringBuilder) {

        val dispatchReceiver = DescriptorUtils.getDispatchReceiverParameterIfNeeded(descriptor)
        val extensionReceiver = descriptor.extensionReceiverParameter

        // With dispatch type A and extension type B the prefix is "A.(B.)"; only B gives "B.",
        // only A gives "A.", and with neither nothing is appended.
        if (dispatchReceiver != null) {
            builder.append(renderer.renderType(dispatchReceiver.getType()))
            builder.append(".")
        }
        // both receivers present: the extension receiver goes in parentheses
        val extensionOrDispatchReceiver = dispatchReceiver != null && extensionReceiver != null
        if (extensionOrDispatchReceiver) {
            builder.append("(")
        }
        if (extensionReceiver != null) {
            builder.append(renderer.renderType(extensionReceiver.getType()))
            builder.append(".")
        }
        if (extensionOrDispatchReceiver) {
            builder.append(")")
        }

    }

    @JvmStatic
    fun renderFunction(function: FunctionDescriptor): String {
        val builder = StringBuilder()
        builder.append("fun ")
        renderReceiver(function, builder)
        builder.append(renderer.renderName(function.name, true))

        function.valueParameters.joinTo(
            builder,
            prefix = "(",
            postfix = ")",
            separator = ", ",
            transform = FunctionParameterRenderers.RENDER
        )

        // returnType!! throws when the descriptor has no return type; the result reads like "fun
        // A.name(...): R".
        return builder.append(": ").append(renderer.renderType(function.returnType!!)).toString()
    }

    @JvmStatic
    fun renderFunctionType(function: FunctionDescriptor): String {
        val builder = StringBuilder()
        renderReceiver(function, builder)

        function.valueParameters.joinTo(
            builder,
            prefix = "(",
            postfix = ")",
            separator = ", ",
            transform = FunctionTypeParameterRenderers.RENDER
        )

        return builder.append(" -> ").append(renderer.renderType(function.returnType!!)).toString()
    }

    @JvmStatic
    fun renderProperty(property: PropertyDescriptor): String {
        val builder = StringBuilder()
        // The keyword follows isVar; e.g. a mutable extension on B named size gives "var B.size:
        // T", where T is the rendered type.
        builder.append(if (property.isVar) "var " else "val ")
        renderReceiver(property, builder)
        return builder.append(renderer.renderName(property.name, true)).append(": ")
            .append(renderer.renderType(property.type)).toString()
    }
}
