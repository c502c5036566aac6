package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The search result's candy-layout check: passes a view visibility only while it is VISIBLE.
 */
public final class VisibleFilter implements Function1 {
    @Override
    public final Object invoke(Object visibility) {
        return ((Integer) visibility).intValue() == 0;
    }
}
