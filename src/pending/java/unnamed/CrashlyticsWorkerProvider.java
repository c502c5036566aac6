/*
 * A stateless Function0, so one instance can be shared; any caching rests with the Companion
 * accessor alone.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import kotlin.jvm.functions.Function0;

/**
 * Supplies CrashlyticsWorkers.Companion.a() again on every invoke call.
 */
public final class CrashlyticsWorkerProvider implements Function0 {

    @Override
    public final Object invoke() {
        return CrashlyticsWorkers.Companion.a();
    }
}
