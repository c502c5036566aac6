/*
 * Flow catch handler that records the caught error to Crashlytics and emits nothing downstream.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.FlowCollector

class SignUpTermsErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<List<TermsItem>>,
        error: Throwable,
    ) = FirebaseCrashlytics.getInstance().recordException(error)
}
