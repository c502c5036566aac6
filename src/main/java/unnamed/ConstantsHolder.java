/*
 * Holds one compile-time constant, which javac inlines into every class that reads it.
 */
package unnamed;

public final class ConstantsHolder {
    public static final int DEFAULT_VALUE = 0;
}
