/*
 * Combines filter rules into one filter: a type matches only if every rule accepts it, and items
 * come from all rules in order.
 */
package unnamed

class CompositeFilter(
    private val rules: List<FilterRule>,
    private val name: String,
) : ItemFilter {
    init {
        rules.size
        rules.toSet().size
    }

    /**
     * With an empty rule list, all returns true, so every type matches.
     */
    override fun matches(type: AccountType) =
        rules.all { rule -> rule.accepts(type) }

    @PagingApi
    override fun collectItems(type: AccountType): List<FilterItem> {
        val items = ArrayList<FilterItem>()
        rules.forEach { rule -> rule.collectItemsTo(type, items) }
        return items.toList()
    }

    override fun collectInto(type: AccountType, excludes: ArrayList<FilterItem>) {
        rules.forEach { rule -> rule.collectItemsTo(type, excludes) }
    }

    override fun findSubTypes(type: AccountType, nameFilter: (AccountName) -> Boolean): Collection<AccountType> {

        // Results go into a set, so a sub-type found by several rules appears once.
        return rules.fold(HashSet<AccountType>()) { acc, rule ->
            acc += rule.findSubTypes(type, nameFilter)
            acc
        }
    }

    override fun toString() = name
}
