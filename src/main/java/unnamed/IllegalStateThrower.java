package unnamed;

public final class IllegalStateThrower {
    /**
     * Always throws. The message is prefix followed by the three objects, and a null prints as
     * null.
     */
    public static void throwIllegalState(String prefix, Object first, Object second, Object third) {
        throw new IllegalStateException(prefix + first + second + third);
    }
}
