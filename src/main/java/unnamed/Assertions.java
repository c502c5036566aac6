/*
 * Throws an AssertionError carrying the given message object, for callers that need an
 * unconditional failure.
 */
package unnamed;

/**
 * 断言工具 - 直接抛出 AssertionError
 */
public final class Assertions {
    public static void fail(Object msg) {
        throw new AssertionError(msg);
    }
}
