/*
 * Shared function mapping a Java Class to its entry from KotlinClassLookup.get.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class JavaClassToKotlinMapper implements Function1 {

    public static final JavaClassToKotlinMapper INSTANCE = new JavaClassToKotlinMapper();


    @Override
    public final Object invoke(Object obj) {
        Class<?> cls = (Class) obj;
        // Rejects null input with NullPointerException before the lookup.
        cls.getClass();
        return KotlinClassLookup.get(cls);
    }
}
