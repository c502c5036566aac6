/*
 * Strings longer than one character go to StringConcat.concat with "L" and ';'. Shorter strings
 * are returned unchanged, and a null input throws.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class TypeDescriptorWrapper implements Function1 {
    public static final TypeDescriptorWrapper INSTANCE = new TypeDescriptorWrapper();

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        str.getClass();
        return str.length() > 1 ? StringConcat.concat(';', "L", str) : str;
    }
}
