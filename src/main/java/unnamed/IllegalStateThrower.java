package unnamed;

public final class IllegalStateThrower {
    /**
     * Always throws. The message is str followed by the three objects, and a null prints as null.
     */
    public static void throwIllegalState(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(str + obj + obj2 + obj3);
    }
}
