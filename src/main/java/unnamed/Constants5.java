/*
 * Declares a single integer constant, DEFAULT, with the value 0.
 */
package unnamed;

public final class Constants5 {
    public static final int DEFAULT = 0;
}
