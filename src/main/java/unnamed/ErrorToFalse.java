/*
 * Maps any Throwable to Boolean.FALSE; a null input fails at the getClass call.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class ErrorToFalse implements Function {
    @Override
    public final Object apply(Object obj) {
        ((Throwable) obj).getClass();
        return Boolean.FALSE;
    }
}
