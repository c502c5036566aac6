/*
 * Predicate on a boxed Character: true for 'T' or 't', false for every other character.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class TrueCharMatcher implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        char charValue = ((Character) obj).charValue();
        return Boolean.valueOf(charValue == 'T' || charValue == 't');
    }
}
