/*
 * Mutable holder for two int values, both starting at zero.
 */
package unnamed;

public final class IntPair3 {
    public int first;
    public int second;
}
