package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Type 0 invokes the wrapped function.
 */
public final class TaskRunner2 implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunner2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((Function0) target).invoke();
                return;
            // The other types (media3's DRM session release, the library's own lambda) wait in
            // TaskRunner2Parts: nothing in the app creates them.
            default:
                return;
        }
    }
}
