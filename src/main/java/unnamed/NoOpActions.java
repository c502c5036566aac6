/*
 * Static no-op: calling noOp has no effect and returns immediately.
 */
package unnamed;

public final class NoOpActions {

    public static void noOp() {
    }
}
