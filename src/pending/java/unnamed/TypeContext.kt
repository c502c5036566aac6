package unnamed

/**
 * Only cachedHashType is forwarded to m2; its second argument is always null.
 */
class TypeContext(
    val extendable: us1,
    cachedHashType: as6,
    val accountName: bl8,
) : m2(
    cachedHashType,
    null,
), du5 {

    override fun a(): bl8 = accountName

    /**
     * Returns string "[type]: Ctx { extendable }".
     */
    override fun toString(): String {
        return "${getType()}: Ctx { $extendable }"
    }


}
