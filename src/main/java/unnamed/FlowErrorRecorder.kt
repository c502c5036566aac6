/*
 * Reports each caught throwable to Crashlytics and emits nothing, matching the shape of a flow
 * catch handler.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

class FlowErrorRecorder {
    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
