package unnamed;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public MainThreadExecutor() {
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        // Always posts, even when the caller is already on the main thread.
        Handlers.mainHandler().post(command);
    }
}
