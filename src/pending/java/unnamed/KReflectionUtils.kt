/*
 * Maps Kotlin reflection objects to their Java Field or Method. It returns null when the object is
 * not a supported implementation, or when the underlying member is not a Method.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KFunction

public object KReflectionUtils {
    @JvmStatic
    public fun getJavaField(propertyAccessor: KPropertyAttributes<*>): Field? {
        return ReflectionImpls.asPropertyImpl(propertyAccessor)?.let { it.javaFieldLazy.value as Field? }
    }

    @JvmStatic
    public fun getJavaMethod(functionAccessor: KFunction<*>): Method? {
        val member = ReflectionImpls.asFunctionImpl(functionAccessor)?.caller()?.member()
        return member as? Method
    }
}
