/*
 * Wraps another member scope and narrows lookups to classifiers: the three name sets are forwarded
 * unchanged, while classifier and descriptor lookups filter what the delegate returns.
 */
package unnamed

/**
 * Hide all member infos, but classes
 */
class ClassesScopeDelegate(@JvmField val delegate: MemberScope): BaseMemberScope() {

    override fun getFunctionNames(): Set<AccountName> = delegate.getFunctionNames()
    override fun getVariableNames(): Set<AccountName> = delegate.getVariableNames()
    override fun getClassNames(): Set<AccountName> = delegate.getClassNames()

    override fun getContributedClassifier(name: AccountName, location: NoLookupLocation): Account2? {
        // A classifier that is neither ClassLikeDescriptor nor Extendable becomes null.
        return delegate.getContributedClassifier(name, location)?.let {
            (it as? ClassLikeDescriptor) ?: (it as? Extendable)
        }
    }

    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: Function1<AccountName, Boolean>): Collection<DeclarationDescriptor> {
        // Keeps only classifier kind bits; e.g. a filter asking for functions alone leaves 0, so
        // an empty list comes back without querying the delegate. Otherwise the results are
        // further limited to ClassDescriptor.
        val bitsToAddFilters = kindFilter.kinds and DescriptorKindFilter.CLASSIFIERS_MASK
        val filter =
            if (bitsToAddFilters == 0) null else DescriptorKindFilter(bitsToAddFilters, kindFilter.excludes)
        return if (filter == null) return emptyList() else delegate.getContributedDescriptors(filter, nameFilter).filter {
            it is ClassDescriptor
        }
    }

    override fun toString(): String = "Classes from $delegate"
}
