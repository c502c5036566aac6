/*
 * Always throws a new OutOfMemoryError, with no message, when called.
 */
package unnamed;

public final class OomThrower {
    public static void throwOutOfMemory() {
        throw new OutOfMemoryError();
    }
}
