/*
 * Caller with no parameters, no member and a void return type, whose call always throws
 * UnsupportedOperationException.
 */
package unnamed

import java.lang.reflect.Member
import java.lang.reflect.Type

object EmptyCallable : Caller {

    override val parameterTypes: List<Type> get() = emptyList()

    override val member: Member? get() = null

    override val returnType: Type get() = Void.TYPE

    override fun call(args: Array<Any?>): Any? = throw UnsupportedOperationException(
        "call/callBy are not supported for this declaration.")
}
