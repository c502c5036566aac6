/*
 * Maps a type to a stored result when its declaration is an ItemData whose index and key match the
 * entry held at that index.
 */
package unnamed

class IndexedBranchSelector(
    private val conditions: Array<ItemData>,
    private val results: Array<MessageBuilder?>,
    private val allowNull: Boolean,
) : TypeSubstitution2() {

    /**
     * Reports identity exactly when allowNull was set, independent of the stored arrays.
     */
    override fun isIdentity(): Boolean = allowNull

    override fun isEmptySubstitution(): Boolean = results.isEmpty()

    override fun replaceType(type: CachedHashType): MessageBuilder? {
        // Declarations that are not ItemData have no substitution.
        val parameter = type.typeConstructor.declaration as? ItemData ?: return null
        val curidx = parameter.index
        // Requires results to be at least as long as conditions, since a bounds-checked index into
        // conditions is used directly on results.
        if (curidx < conditions.size && (conditions[curidx].key == parameter.key)) {
            return results[curidx]
        }

        return null
    }
}
