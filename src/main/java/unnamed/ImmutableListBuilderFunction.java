/*
 * Function that turns an ImmutableList.Builder into its built list; any other input throws
 * ClassCastException.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.function.Function;

public final class ImmutableListBuilderFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((ImmutableList.Builder) obj).build();
    }
}
