/*
 * Describes a scope that looks up contributed functions and variables by name and lookup site, and
 * that exposes the sets of function, variable and class names. EmptyMemberScope reports all three
 * sets empty.
 */
package unnamed

interface DeclarationScope : ScopeBase {
    fun getContributedFunctions(name: AccountName, location: LookupSite): kotlin.collections.MutableCollection<out RequestCallback2>
    val functionNames: kotlin.collections.Set<AccountName>
    fun getContributedVariables(name: AccountName, location: LookupSite): kotlin.collections.MutableCollection<out PlaybackState>
    val variableNames: kotlin.collections.Set<AccountName>
    val classNames: kotlin.collections.Set<AccountName>
    companion object
    object EmptyMemberScope : BaseMemberScope() {
        override val functionNames: Set<AccountName> get() = emptySet()
        override val variableNames: Set<AccountName> get() = emptySet()
        override val classNames: Set<AccountName> get() = emptySet()
    }
}
