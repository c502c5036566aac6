/*
 * A lazy package scope that exposes only classifiers, while its variables, functions, properties
 * and member index are all empty. Class lookups go through findClass. It checks the lazily loaded
 * known-name set in functionNames and then resolves through the memoized descriptorCache, so each
 * name is computed once. computeClassNames uses the same known-name set and, when that set is
 * null, asks classResolver for matching classes instead.
 */
package unnamed

import java.util.LinkedHashSet

class LazyPackageScope(
    sx: ScopeContext,
    val classResolver: ReactionHost,
    val ownerDescriptor: PackageOwner
) : LazyScopeBase(null, sx) {

    val functionNames: LazyNullableValue<Set<String>> =
        sx.components.storageManager.createLazyValue(KnownClassNamesLoader(this, sx))
    val descriptorCache: MemoizedLookup<LookupKey, Extendable> =
        sx.components.storageManager.createMemoizedFunction(ClassLookup(this, sx))

    override fun getVariables(name: AccountName, location: NuLocation): Collection<PlaybackState> = emptyList()

    override fun getClassifier(name: AccountName, location: NuLocation): FixedArrayDescriptor? = findClass(name, null)

    override fun getContributedDescriptors(
        kind: KindFilter,
        nameFilter: (AccountName) -> Boolean
    ): Collection<DeclarationNode> {
        return when {
            // Kinds other than singletons or classifiers get an empty list. Otherwise all
            // descriptors are narrowed to Extendable entries whose name passes nameFilter.
            !kind.acceptsKinds(KindFilter.singletonKinds or KindFilter.classifierKinds) -> emptyList()
            else -> allDescriptors.invoke().filterIsInstance<Extendable>()
                .filter { nameFilter(it.name) }
        }
    }

    override fun computeClassNames(kind: KindFilter, nameFilter: ((AccountName) -> Boolean)?): Set<AccountName> {
        if (!kind.acceptsKinds(KindFilter.classifierKinds)) {
            return emptySet()
        }
        // When the known-name set is loaded, its strings are turned into identifiers directly.
        // When it is null, the names come from classResolver in a LinkedHashSet that keeps their
        // order.
        val knownNames = functionNames.invoke()
        if (knownNames != null) {
            val result = HashSet<AccountName>()
            for (s in knownNames) {
                result.add(AccountName.identifier(s))
            }
            return result
        }
        return classResolver.classesMatching(nameFilter ?: Predicates.alwaysTrue).mapTo(LinkedHashSet()) { it.name }
    }

    override fun computeFunctionNames(kind: KindFilter, filter: NamePredicate?): Set<AccountName> = emptySet()

    override fun computeMemberIndex(): MemberIndex {
        return MemberIndex.Empty
    }

    override fun computeNonDeclaredFunctions(set: LinkedHashSet<*>, location: AccountName) {
        // doesn't add anything
    }

    override fun computePropertyNames(kind: KindFilter): Set<AccountName> {
        return emptySet()
    }

    override fun ownerDeclaration(): DeclarationNode = ownerDescriptor

    fun jvmMode(): ScopeMode {
        ScopeSettings.current.options.resolve().mode
        return ScopeMode.fallback
    }

    fun findClass(name: AccountName, sourceClass: SourceClass?): Extendable? {
        val asString = name.asString()
        // Empty or special names never resolve and return null.
        if (asString.isNotEmpty() && !name.isSpecial) {
            val knownNames = functionNames.invoke()
            // With a source class, or with no known-name set, the cache is always consulted.
            // Otherwise only names in the set are looked up, so unknown names return null without
            // computing a descriptor.
            if (sourceClass != null || knownNames == null || knownNames.contains(name.asString())) {
                return descriptorCache.invoke(LookupKey(name, sourceClass))
            }
        }
        return null
    }

    sealed class LookupResult {
        class Found(val descriptor: Extendable) : LookupResult()
        object Missing : LookupResult()
        object Skipped : LookupResult()
    }

    class LookupKey(val name: AccountName, val location: SourceClass?) {
        /**
         * Equality and hash use only the name, so keys that differ only in location share one
         * cache entry.
         */
        override fun equals(other: Any?) = other is LookupKey && name == other.name // location is ignored
        override fun hashCode() = name.hashCode()
    }
}
