package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.local.LocalStore;

import java.util.List;

/**
 * Runnable that defers one of two static calls, chosen by kind. Kind 0 passes a FirebaseFirestore
 * and a TaskCompletionSource to FirebaseFirestore.a. Any other kind passes a LocalStore and a List
 * to LocalStore.p.
 */
public final class DeferredTask2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredTask2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // The casts assume first and second match kind; a mismatch throws ClassCastException when
        // the task runs, not when it is built.
        switch (kind) {
            case 0:
                FirebaseFirestore.a((FirebaseFirestore) first, (TaskCompletionSource) second);
                return;
            default:
                LocalStore.p((LocalStore) first, (List) second);
                return;
        }
    }
}
