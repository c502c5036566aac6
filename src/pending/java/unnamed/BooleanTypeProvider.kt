/*
 * A constant-value holder whose type resolves to the boolean primitive from the descriptor's
 * built-ins.
 */
package unnamed

internal class BooleanTypeProvider(module: Any) :
    ConstantValue<Boolean>(module) {
    override fun transform(descriptor: ModuleDescriptorBase): ResolvedType {
        val builtIns = descriptor.builtIns()
        return builtIns.primitiveType(PrimitiveKind.BOOLEAN)
    }

}
