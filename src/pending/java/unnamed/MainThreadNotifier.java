/*
 * Keeps a set of listeners and calls onNotify on each one, but only when called on the main
 * thread. A call from any other thread goes to IllegalState.fail.
 */
package unnamed;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadNotifier implements ListenerNotifier {

    public final HashSet listeners = new HashSet<>();

    public MainThreadNotifier() {
    }

    public final void notifyListeners() {
        // The main thread is looked up once and cached in ThreadState.thread for later calls.
        if (ThreadState.thread == null) {
            ThreadState.thread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() == ThreadState.thread) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((MainThreadListener) it.next()).onNotify();
            }
            return;
        }
        IllegalState.fail("Must be called on the Main thread.");
    }
}
