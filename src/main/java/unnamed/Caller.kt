/*
 * Describes a reflective member that can be invoked with an argument array, and checks an array's
 * length against the member's parameter types before a call.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

interface Caller<out M : Member> {
    fun member(): M

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<out Any?>): Any?

    fun parameterTypes(): List<Type>
    val returnType: Type

    object ArgumentCountChecker {
        fun <M : Member> checkArgumentCount(callable: Caller<M>, args: Array<out Any?>) {
            val count = args.size
            // Throws IllegalArgumentException when the sizes differ; for example, two parameter
            // types and three arguments fails.
            require(
                callable.parameterTypes().size == count
            ) {
                "Callable expects ${callable.parameterTypes().size} arguments, but $count were provided."
            }
        }
    }
}
