/*
 * Stateless function, shared through INSTANCE, that maps a reflective Method to nxa.b of its
 * return type; a null Method throws NullPointerException.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.jvm.functions.Function1;

public final class ReturnTypeMapper implements Function1 {
    public static final ReturnTypeMapper INSTANCE = new ReturnTypeMapper();

    @Override
    public final Object invoke(Object obj) {
        Method method = (Method) obj;
        Class returnType = method.getReturnType();
        returnType.getClass();
        return nxa.b(returnType);
    }
}
