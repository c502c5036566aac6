/*
 * Executor that discards every submitted Runnable without running it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class NoOpExecutor implements Executor {
    @Override
    public final void execute(Runnable r) {
    }
}
