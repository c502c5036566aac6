/*
 * Supplies functions, function names, variables and class names for a given beacon.
 * EmptyContributionProvider is a stand-alone answer for when nothing contributes.
 */
package unnamed

interface ContributionProvider {
    fun getFunctions(beacon: Extendable): Collection<CachedHashType>
    fun getFunctionNames(beacon: Extendable): Collection<AccountName>
    fun getVariables(name: AccountName, beacon: Extendable): Collection<RequestCallback2>
    fun getClassNames(beacon: Extendable): Collection<ConstraintSetBuilder>

    /**
     * Ignores every argument and returns an empty list from each of the four queries.
     */
    object EmptyContributionProvider : ContributionProvider {
        override fun getFunctions(beacon: Extendable) =emptyList<CachedHashType>()
        override fun getFunctionNames(beacon: Extendable) = emptyList<AccountName>()
        override fun getVariables(name: AccountName, beacon: Extendable) = emptyList<RequestCallback2>()
        override fun getClassNames(beacon: Extendable) = emptyList<ConstraintSetBuilder>()
    }
}
