/*
 * Gives MemberLookupScope defaults that find nothing. The function and variable name sets come
 * from getContributedDescriptors. A subclass that overrides only that method therefore gets
 * matching name sets too.
 */
package unnamed

abstract class BaseMemberScope : MemberLookupScope {
    override fun getContributedVariables(name: AccountName, location: LookupPoint): Collection<Account2> = emptyList()
    override fun getContributedClassifier(name: AccountName, location: LookupPoint): ClassifierEntry? = null
    override fun getContributedDescriptors(kindFilter: DescriptorKinds, nameFilter: Function1<AccountName, Boolean>): Collection<kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor> = emptyList()
    override fun getContributedFunctions(name: AccountName, location: LookupPoint): Collection<FunctionEntry> = emptyList()

    /**
     * Keeps only FunctionEntry descriptors and collects their names into a LinkedHashSet, so
     * duplicates collapse and first-seen order is kept. With the default descriptors, the set is
     * empty.
     */
    override fun getFunctionNames(): Set<AccountName> = getContributedDescriptors(DescriptorKinds.FUNCTIONS, DefaultNameFilter.INSTANCE)
        .filterIsInstance<FunctionEntry>().mapTo(LinkedHashSet()) { it.name }

    /**
     * Does the same for variables, keeping only Account2 descriptors.
     */
    override fun getVariableNames(): Set<AccountName> = getContributedDescriptors(DescriptorKinds.VARIABLES, DefaultNameFilter.INSTANCE)
        .filterIsInstance<Account2>().mapTo(LinkedHashSet()) { it.name }

    override fun getClassNames(): Set<AccountName>? = null
}
