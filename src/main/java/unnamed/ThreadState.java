/*
 * Holds a shared static Thread reference and a zero-valued flag constant.
 */
package unnamed;

public final class ThreadState {
    public static final int FLAG_NONE = 0;

    public static Thread thread;
}
