package unnamed

/**
 * Only cachedHashType is forwarded to AbstractReceiverValue; its second argument is always null.
 */
class TypeContext(
    val extendable: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor,
    cachedHashType: kotlin.reflect.jvm.internal.impl.types.KotlinType,
    val accountName: kotlin.reflect.jvm.internal.impl.name.Name,
) : kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue(
    cachedHashType,
    null,
), kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitContextReceiver {

    override fun getCustomLabelName(): kotlin.reflect.jvm.internal.impl.name.Name = accountName

    /**
     * Returns string "[type]: Ctx { extendable }".
     */
    override fun toString(): String {
        return "${getType()}: Ctx { $extendable }"
    }


}
