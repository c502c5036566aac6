/*
 * Mapper that returns a Boolean by kind: kind 0 reports whether a navigation destination's options
 * are enabled, and any other kind reports whether a response model carries non-null data.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import kotlin.jvm.functions.Function1;

public final class ValueExtractor4 implements Function1 {
    public final int kind;

    public ValueExtractor4(int ab) {
        this.kind = ab;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                NavigationDestination destination = (NavigationDestination) obj;
                destination.getClass();
                return Boolean.valueOf(destination.options.enabled);
            default:
                BaseModelV2 baseModelV2 = (BaseModelV2) obj;
                int i = ProfileViewModel.DEFAULT_INDEX;
                // A null model throws here instead of yielding false.
                baseModelV2.getClass();
                return Boolean.valueOf(baseModelV2.getData() != null);
        }
    }
}
