package unnamed;

import com.google.firebase.firestore.core.TransactionRunner;
import com.google.firebase.firestore.util.AsyncQueue;

/**
 * PaymentOtpTask's other types: Firestore's delayed task and transaction runner, library lambdas merged into the
 * payment task by the shrinker; nothing in the app creates the task with those types, so they stay out of the build.
 */
final class PaymentOtpTaskParts {
    static void run(Object obj, int i) {
        switch (i) {
            case 0:
                AsyncQueue.DelayedTask.a((AsyncQueue.DelayedTask) obj);
                return;
            default:
                TransactionRunner.b((TransactionRunner) obj);
                return;
        }
    }
}
