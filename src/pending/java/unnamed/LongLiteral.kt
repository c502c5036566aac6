/*
 * Wraps a Long constant, types it as the module's built-in long primitive and prints it as
 * "value.toLong()".
 */
package unnamed

class LongLiteral(value: Long) : ConstantValue<Long>(value) {
    override fun getType(module: ModuleDescriptorBase): CachedHashType =
        module.getBuiltIns().getPrimitiveType(PrimitiveType.LONG)

    override fun toString() = "$value.toLong()"
}
