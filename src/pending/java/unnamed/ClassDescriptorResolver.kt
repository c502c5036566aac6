/*
 * Resolves class descriptors through functions memoized by a storage manager. It also defines a
 * placeholder descriptor whose toString marks its class as not found. Requests are keyed by
 * ClassRequest, a data class, so a request with an equal class id and an equal list of type
 * parameter counts reuses the memoized descriptor. The placeholder describes a final, public,
 * plain class with no constructors, annotations, companion or sealed subclasses, and empty member
 * and static scopes. Its only configurable traits are its name, container, inner flag and number
 * of generated type parameters.
 */
package unnamed

class ClassDescriptorResolver(
        val storageManager: StorageManager,
        val moduleDescriptor: ModuleDescriptor
) {
    /**
     * Memoized per qualified name; the loader is given this resolver.
     */
    val classes: MemoizedFunction<QualifiedName, PackageFragment> =
            storageManager.memoizedFunction(PackageFragmentLoader(this))
    val classRequestCache: MemoizedFunction<ClassRequest, ClassDescriptor> =
            storageManager.memoizedFunction(ClassRequestLoader(this))

    /**
     * A repeated request with equal values returns the cached descriptor rather than loading
     * again.
     */
    fun resolveClass(classId: ClassLiteralValue, typeParametersCount: List<Int>): ClassDescriptor =
            classRequestCache.invoke(ClassRequest(classId, typeParametersCount))

    data class ClassRequest(
            val classId: ClassLiteralValue,
            val typeParametersCount: List<Int>
    )

    class NotFoundClassDescriptor(
            storageManager: StorageManager,
            container: DeclarationDescriptor,
            name: Name,
            val inner: Boolean,
            typeParametersCount: Int
    ) : ClassDescriptorBase(storageManager, container, name, SourceElement.NO_SOURCE) {

        // Example: typeParametersCount 2 gives invariant parameters named T0 and T1 at indices 0
        // and 1, each with the default bound.
        val typeParameters: List<TypeParameterDescriptor> =
                (0 until typeParametersCount).map { index ->
                    TypeParameterDescriptorImpl.createWithDefaultBound(
                            this,
                            Variance.INVARIANT,
                            Name.identifier("T$index"),
                            index,
                            storageManager
                    )
                }
        // Declared after typeParameters because initializers run in order, and computing the
        // constructor type parameters from this descriptor reads getDeclaredTypeParameters. The
        // only supertype is the module's Any type.
        val typeConstructor = ClassTypeConstructor(
            this,
            TypeParameterUtils.computeConstructorTypeParameters(this),
            setOf(ClassIds.moduleOf(this).builtIns().anyType()),
            storageManager
        )

        override fun isExpect(): Boolean = false

        override fun getValueClassRepresentation(): ValueClassRepresentation<SimpleType>? = null

        override fun isCompanionObject(): Boolean = false

        override fun isData(): Boolean = false

        override fun isActual(): Boolean = false

        override fun getKind(): ClassKind = ClassKind.CLASS

        // Both this scope and the static scope are empty, so member lookups on the placeholder
        // find nothing.
        override fun getUnsubstitutedMemberScope(typeRefiner: TypeRefiner): MemberScope = MemberScope.Empty

        override fun isFun(): Boolean = false

        override fun getAnnotations(): Annotations = Annotations.EMPTY

        override fun getVisibility(): DescriptorVisibility = DescriptorVisibilities.PUBLIC

        override fun getTypeConstructor(): TypeConstructor = typeConstructor

        override fun getConstructors(): Collection<ConstructorDescriptor> = emptySet()

        override fun getStaticScope(): MemberScope = MemberScope.Empty

        override fun isExternal(): Boolean = false

        override fun isInline(): Boolean = false

        override fun getCompanionObjectDescriptor(): ClassDescriptor? = null

        override fun getDeclaredTypeParameters(): List<TypeParameterDescriptor> = typeParameters

        override fun getModality(): Modality = Modality.FINAL

        override fun isValue(): Boolean = false

        override fun toString(): String = "class $name (not found)"

        override fun getSealedSubclasses(): Collection<ClassDescriptor> = emptyList()

        // Only this flag comes from the constructor; all other class flags are fixed.
        override fun isInner(): Boolean = inner

        override fun getUnsubstitutedPrimaryConstructor(): ConstructorDescriptor? = null
    }
}
