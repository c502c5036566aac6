/*
 * A Runnable that pairs a PlayerHolder with a PlaybackSession. When run, it waits until it can
 * take the session's monitor, then passes the session to a call reached through holder.listener.
 */
package unnamed;

public final class SynchronizedPlayerTask implements Runnable {

    public final PlaybackSession lock;
    public final PlayerHolder holder;

    public SynchronizedPlayerTask(final PlayerHolder p, final PlaybackSession lock) {
        super();
        this.holder = p;
        this.lock = lock;
    }

    @Override
    public final void run() {
        final PlayerHolder holder = this.holder;
        final PlaybackSession lock = this.lock;

        // The session's monitor is only acquired and released; the call below runs outside it.
        synchronized (lock) {
        }
        // The session's monitor has already been released before the session is passed along
        // below.
        final androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener listener = holder.listener;
        String TAG = ColorFormat.DEFAULT_FORMAT;
        listener.this$0.t.U(lock);
    }
}
