/*
 * Each get call returns a new Guava ImmutableList builder, exposed through the raw Supplier
 * interface.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.function.Supplier;

public final class ImmutableListBuilderSupplier implements Supplier {
    @Override
    public final Object get() {
        return ImmutableList.builder();
    }
}
