/*
 * Holds one shared int constant, zero, for use as a default value.
 */
package unnamed;

public final class DefaultValues {
    public static final int DEFAULT_INT = 0;
}
