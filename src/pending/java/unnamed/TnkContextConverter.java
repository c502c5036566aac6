/*
 * Function that passes an Integer argument to TnkContext.a and returns its result; non-Integer
 * input throws ClassCastException.
 */
package unnamed;

import com.tnkfactory.ad.TnkContext;
import kotlin.jvm.functions.Function1;

public final class TnkContextConverter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return TnkContext.a((Integer) obj);
    }
}
