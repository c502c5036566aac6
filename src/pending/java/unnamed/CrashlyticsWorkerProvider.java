package unnamed;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

/**
 * Supplies CrashlyticsWorkers.Companion.a() again on every invoke call.
 */
public final class CrashlyticsWorkerProvider implements Supplier2 {

    @Override // unnamed.Supplier2
    public final Object invoke() {
        return CrashlyticsWorkers.Companion.a();
    }
}
