/*
 * Function that copies a LinkedHashMap into an ImmutableMap in the same iteration order; any other
 * input fails the cast.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.LinkedHashMap;
import java.util.function.Function;

public final class ImmutableMapCopier implements Function {
  @Override
  public final Object apply(Object map) {
    return ImmutableMap.copyOf((LinkedHashMap<Object, Object>) map);
  }
}
