/*
 * Holds one shared constant, the default flags value of zero.
 */
package unnamed;

public final class DefaultValues3 {
    public static final int DEFAULT_FLAGS = 0;
}
