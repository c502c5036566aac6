/*
 * Holds a single integer constant, VALUE, fixed at zero.
 */
package unnamed;

public final class DefaultValues2 {
   public static final int VALUE = 0;
}
