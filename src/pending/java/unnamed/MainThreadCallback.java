/*
 * Socket event listener that ignores the event arguments and posts the wrapped RunnableCallback to
 * the executor returned by MainThreadExecutor.getInstance().
 */
package unnamed;

/**
 * 事件回调 - 通过 MainThreadExecutor 执行 Runnable
 */
public final class MainThreadCallback implements SocketListener {
    public final RunnableCallback runnableHolder;

    public MainThreadCallback(RunnableCallback runnableCallback) {
        this.runnableHolder = runnableCallback;
    }

    @Override
    public final void call(Object... args) {
        // Each event posts a new task, so the callback runs once per event.
        MainThreadExecutor.getInstance().post(new Runnable() {
            @Override
            public final void run() {
                runnableHolder.run();
            }
        });
    }
}
