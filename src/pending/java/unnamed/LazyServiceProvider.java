/*
 * Supplier whose result depends on the kind given at construction: kind 0 builds a TJPlacement for
 * the placement named "Test", and any other kind returns a service adapter wrapping a list of
 * service providers.
 */
package unnamed;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import kotlin.jvm.functions.Function0;

public final class LazyServiceProvider implements Function0 {
    public final int kind;

    public LazyServiceProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TJPlacementListener key = Offerwall.placementKey;
                PlacementSettings.INSTANCE.getClass();
                // The placement request is obtained and the placement built while holding the
                // registry lock, so registry access is serialized.
                synchronized (PlacementRegistry.lock) {
                    PlacementRequest request = PlacementRegistry.obtain("Test", false);
                    return new TJPlacement(request, key);
                }
            default:
                Iterator iterator;
                try {
                    // The source array is empty, so the wrapped provider list has no elements.
                    iterator = Arrays.asList(new ServiceProvider[0]).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                // Any failure creating the iterator is rethrown as ServiceConfigurationError.
                return ServiceAdapter.wrap(ListUtils.toList(IterableUtils.asIterable(iterator)));
        }
    }
}
