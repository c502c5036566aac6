/*
 * onMove runs the given operation on the host and ignores direction; a static helper returns
 * StandardCopyOption.ATOMIC_MOVE.
 */
package unnamed;

import java.nio.file.StandardCopyOption;

public final class AtomicMoveCallback implements AnimationHost.Callback {
    public static StandardCopyOption atomicMoveOption() {
        return StandardCopyOption.ATOMIC_MOVE;
    }

    @Override
    public void onMove(AnimationHost.Operation op, AnimationHost host, boolean direction) {
        op.run(host);
    }
}
