/*
 * Adds the long's hash to the seed, then multiplies; int overflow wraps.
 */
package unnamed;

public final class HashUtils2 {
    public static int combineHash(int seed, int multiplier, long value) {
        return (Long.hashCode(value) + seed) * multiplier;
    }
}
