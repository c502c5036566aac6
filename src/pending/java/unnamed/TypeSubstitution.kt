/*
 * replaceType is final and always delegates through the key's type constructor to
 * buildSubstitution. createSubstitution returns a map-based substitution when the last parameter
 * is reified; otherwise it returns an indexed selector over the parameter and result arrays.
 */
package unnamed

abstract class TypeSubstitution : TypeSubstitution2() {
    final override fun replaceType(key: CachedHashType): MessageBuilder {
        return buildSubstitution(key.getTypeConstructor())
    }

    abstract fun buildSubstitution(constructor: ValueInfo): MessageBuilder

    companion object Factory {
        fun createSubstitution(constructor: ValueInfo, ownerResults: List<MessageBuilder>): TypeSubstitution2 {
            val parameters: List<ParameterInfo> = constructor.getParameters()
            val last = parameters.lastOrNull()
            // Only the last parameter is checked. With parameters [A, B(reified)] and results [x,
            // y], the map is {A→x, B→y}; zip stops at the shorter list, so extra items get no
            // entry.
            if (last != null && last.isReified) {
                val map = constructor.getParameters()
                    .map { it.getTypeConstructor() }
                    .zip(ownerResults)
                    .toMap()
                return MapSubstitution(map)
            }
            return IndexedBranchSelector(parameters.toTypedArray(), ownerResults.toTypedArray(), false)
        }
    }
}
