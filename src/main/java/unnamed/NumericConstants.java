package unnamed;

/**
 * ZERO is always 0. The pow call has no effect on it.
 */
public final class NumericConstants {

    public static final int ZERO;

    static {
        ZERO = 0;
        // result is not used
        Math.pow(10.0, 6.0);
    }

}
