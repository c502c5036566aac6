/*
 * Immutable holder for two ints that are set once in the constructor.
 */
package unnamed;

public final class IntPair {

    public final int first;

    public final int second;

    public IntPair(int i, int i2) {
        this.first = i;
        this.second = i2;
    }
}
