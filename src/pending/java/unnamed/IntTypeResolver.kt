/*
 * Always resolves to the module's built-in Int primitive type, whatever type value was passed in.
 */
package unnamed

class IntTypeResolver(type: Int) : TypeResolverBase(type) {
    override fun resolveType(module: ModuleDescriptorBase): CachedHashType {
        val builtIns = module.builtIns()

        return builtIns.primitiveType(PrimitiveKind.INT)
    }
}
