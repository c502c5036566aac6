/*
 * Holds one static array of thirteen attribute resource ids, kept in a fixed order.
 */
package unnamed;

public final class RoundedImageViewAttrs {
    public static final int[] attrIds = {
            16843037, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936,
            2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942
    };
}
