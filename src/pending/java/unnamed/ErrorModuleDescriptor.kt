/*
 * A singleton module descriptor for the error module: it has no dependencies or subpackages,
 * visitors and capabilities yield null, and it sees no other module's internals.
 */
package unnamed

object ErrorModuleDescriptor : ModuleDescriptor {
    override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R? = null

    override fun getOriginal(): DeclarationDescriptor = this

    override fun <T> getCapability(capability: ModuleCapability<T>): T? = null

    /**
     * No package may be requested from this module, and any request throws.
     */
    override fun getPackage(fqName: FqName): PackageViewDescriptor {
        throw IllegalStateException("Should not be called!")
    }

    override fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> {
        return emptyList()
    }

    override val annotations: Annotations
        get() = Annotations.EMPTY

    /**
     * The name is a special name built from the error entity's debug text.
     */
    override val name: Name = Name.special(ErrorEntity.ERROR_MODULE.debugText)

    override val allDependencyModules: List<ModuleDescriptor> = emptyList()

    /**
     * Built-ins are created on first access through BuiltInsInitializer.
     */
    override val builtIns: BuiltIns by lazy(BuiltInsInitializer)

    override fun shouldSeeInternalsOf(targetModule: ModuleDescriptor) = false

    override val containingDeclaration: DeclarationDescriptor?
        get() = null
}
