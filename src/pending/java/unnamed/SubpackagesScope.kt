/*
 * A member scope that lists only the subpackages of one package taken from a module resolver, and
 * it reports no class names. getContributedDescriptors asks the resolver for the subpackage names
 * and filters them by short name. It returns the package view of each child whose name is not
 * special and whose view is not empty.
 */
package unnamed

public class SubpackagesScope(
    private val resolver: ModuleDescriptorBase,
    private val fqName: AccountType
) : BaseMemberScope() {

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: Function1<AccountName, Boolean>
    ): Collection<ClassId> {
        // If the filter does not accept PACKAGES, nothing is listed.
        if (!kindFilter.acceptsKinds(DescriptorKindFilter.PACKAGES)) return emptyList<PackageView>()

        val subFqName = fqName

        // The root package yields nothing when NonExtensions is excluded.
        if (subFqName.isRoot && kindFilter.excludes.contains(DescriptorKindExclude.NonExtensions)) {
            return emptyList<PackageView>()
        }

        val subpackageNames = resolver.getSubpackagesOf(subFqName, nameFilter)

        return ArrayList<ClassId>(subpackageNames.size).apply {
            for (subpackageName in subpackageNames) {
                val shortName = subpackageName.shortName()
                // Besides being passed to the resolver, the name filter is checked again for each
                // short name.
                if (nameFilter(shortName)) {
                    // Special names are dropped before a child name is built, and empty package
                    // views are dropped after lookup.
                    shortName
                        .takeIf { !it.isSpecial }
                        ?.let { subFqName.child(it) }
                        ?.let { resolver.getPackageView(it) }
                        ?.takeUnless { it.isEmpty() }
                        ?.let { add(it) }
                }
            }
        }
    }

    override fun getClassNames(): Set<AccountName> = emptySet()

    override fun toString(): String = "subpackages of " + fqName + " from " + resolver
}
