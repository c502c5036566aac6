/*
 * Exposes Class.getComponentType as a one-argument function reference with no bound receiver, so
 * the shared COMPONENT_TYPE instance can be passed wherever an (Any?) -> Any? is expected.
 */
package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.FunctionReference

class ComponentTypeProperty(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * A non-Class argument throws ClassCastException; non-array classes yield null.
     */
    override fun invoke(p1: Any?): Any? {
        val type = p1 as Class<*>
        return type.componentType
    }

    companion object {
        /**
         * Arity 1 matches invoke's single Class argument, because no receiver is bound.
         */
        @JvmField
        val COMPONENT_TYPE = ComponentTypeProperty(1, Class::class.java, "getComponentType", "getComponentType()Ljava/lang/Class;", 0)
    }

}
