/*
 * Shared, stateless function that null-checks a string and returns it with "(raw) " in front, so
 * "abc" becomes "(raw) abc".
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class RawPrefixer implements Function1 {

    public static final RawPrefixer INSTANCE = new RawPrefixer();

    @Override
    public final Object invoke(final Object o) {
        final String s = (String) o;
        s.getClass();
        return "(raw) ".concat(s);
    }
}
