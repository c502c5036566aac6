/*
 * Stores up to ten ints and records in a bit mask which slots have been written.
 */
package unnamed;

/**
 * Bitset backed integer array.
 *
 */
public final class BitIntArray {

    public final int[] values = new int[10];
    public int bitmask;

    public final boolean isBitSet(int index) {
        return (bitmask & 1 << index) != 0;
    }

    public final void setValueAt(int index, int value) {
        // An index of ten or more is ignored, and both the mask and the values stay unchanged.
        if (index >= values.length) {
            return;
        }
        bitmask |= (1 << index);
        values[index] = value;
    }

}
