/*
 * A Cancelable whose cancel() has no effect, however often it is called.
 */
package unnamed;

public final class NoOpCancelable implements Cancelable {
    @Override
    public final void cancel() {
    }
}
