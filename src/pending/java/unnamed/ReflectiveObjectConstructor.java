/*
 * construct delegates to ConstructorConstructor.c. concatPrefix joins the number's decimal text
 * with str, so 3 and "px" give "3px". wrapAndThrow always throws, wrapping e in
 * ReflectionException.
 */
package unnamed;

import co.ab180.airbridge.core.thirdparty.common.reflection.ReflectionException;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

public final class ReflectiveObjectConstructor implements ObjectConstructor {

    @Override
    public Object construct() {
        return ConstructorConstructor.c();
    }

    public static String concatPrefix(int divCount, String str) {
        return divCount + str;
    }

    public static void wrapAndThrow(Throwable e) throws ReflectionException {
        throw new ReflectionException(e);
    }
}
