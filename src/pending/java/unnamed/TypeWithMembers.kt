/*
 * Contract for a typed, nullable-aware element that also lists its members.
 */
package unnamed

internal interface TypeWithMembers : TypedElement, ResultTypeHolder {
    fun members(): List<MemberElement>
    override fun type(): ResolvedType
    override fun isNullable(): Boolean
}
