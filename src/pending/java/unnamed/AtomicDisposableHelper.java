package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Event that only checks the listener's type, and a helper that sets a disposable reference once.
 */
public final class AtomicDisposableHelper implements EventDispatcher.Event {

    public AtomicDisposableHelper(PlayerEventListener.EventTime eventTime, Exception error) {
    }

    /**
     * Only the cast runs, so a listener of any other type throws ClassCastException.
     */
    @Override
    public void invoke(Object listener) {
        ((PlayerEventListener) listener).getClass();
    }

    /**
     * Stores newDisposable only while the reference is empty. Once another value is present it
     * returns false and does nothing with newDisposable.
     */
    public static boolean setOnce(AtomicReference reference, Disposable newDisposable) {
        while (true) {
            if (reference.compareAndSet(null, newDisposable)) {
                return true;
            }
            if (reference.get() != null) {
                return false;
            }
        }
    }
}
