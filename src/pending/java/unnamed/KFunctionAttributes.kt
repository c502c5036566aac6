/*
 * Declares boolean queries for a function's modifiers, re-declaring isSuspend from a supertype.
 */
package unnamed

interface KFunctionAttributes<out R> : ReflectFunction<R>, Function<R> {
    fun isOperator() : Boolean

    fun isInfix() : Boolean

    fun isInline() : Boolean

    fun isExternal() : Boolean

    override fun isSuspend() : Boolean
}
