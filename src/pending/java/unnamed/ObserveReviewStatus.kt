/*
 * While the activity is resumed, starts two collections of the landing view model's review-status
 * state. Both are cancelled when the activity leaves RESUMED and restarted when it returns. The
 * first maps each ReviewStatus to its enum and shows the accepted view only on a change into
 * ACCEPTED. The second passes the state through xo4 and, when that flow ends, may request the
 * notification permission. The shared notificationAsked flag is cleared on every end, so the
 * request is made at most once per time the flag is set.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norlanor.dorvalia.data.entity.myprofile.ReviewStatus
import com.norlanor.dorvalia.data.entity.myprofile.ReviewStatusEnum
import com.norlanor.presenter.main.MainActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.scan

class ObserveReviewStatus(
    private val activity: MainActivity,
    private val notificationAsked: AtomicBoolean
) {

    suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends the caller until the lifecycle is destroyed. Its block's
        // scope is the one the observer launches into.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ReviewStatusObserver(activity, notificationAsked)(this)
        }
    }

    private class ReviewStatusFlow(
        private val upstream: Flow<ReviewStatus>
    ) : Flow<ReviewStatusEnum> {
        override suspend fun collect(collector: FlowCollector<ReviewStatusEnum>) =
            upstream.collect(ReviewStatusMapCollector(collector))
    }

    private class ReviewStatusMapCollector<T>(
        private val collector: FlowCollector<ReviewStatusEnum>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast holds because upstream is a Flow<ReviewStatus>.
            collector.emit((value as ReviewStatus).status)
        }
    }

    private class ReviewAcceptedHandler(
        private val activity: MainActivity
    ) {
        suspend operator fun invoke(
            previousStatus: ReviewStatusEnum,
            currentStatus: ReviewStatusEnum
        ): ReviewStatusEnum = currentStatus
            .takeIf {
                // Because scan is seeded with ACCEPTED, a first emission of ACCEPTED shows
                // nothing. Any other status followed by ACCEPTED shows the view. Either way the
                // current status becomes the next previousStatus.
                previousStatus != ReviewStatusEnum.ACCEPTED && currentStatus == ReviewStatusEnum.ACCEPTED
            }
            ?.also { activity.binding.acceptedView.show() }
            ?: currentStatus
    }

    // Requests the notification permission at most once, when it is not granted yet.
    private class NotificationPermissionHandler(
        private val activity: MainActivity,
        private val notificationAsked: AtomicBoolean
    ) {
        suspend operator fun invoke(e: Throwable?) {
            // The flag is cleared before the checks, so it is consumed even when the permission is
            // already granted or the SDK is older.
            notificationAsked.getAndSet(false)
                .takeIf {
                    // POST_NOTIFICATIONS is a runtime permission only from TIRAMISU (API 33).
                    it && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                }?.also { activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }
        }
    }

    class ReviewStatusObserver(
        private val activity: MainActivity,
        private val notificationAsked: AtomicBoolean
    ) {

        suspend operator fun invoke(scope: CoroutineScope) {
            // scan emits its seed first, and every later pair runs through the handler.
            activity.landingViewModel.value.reviewStatusState
                .let { ReviewStatusFlow(it) }
                .scan(ReviewStatusEnum.ACCEPTED) { previousStatus, currentStatus ->
                    ReviewAcceptedHandler(activity).invoke(previousStatus, currentStatus)
                }
                .launchIn(scope)

            activity.landingViewModel.value.reviewStatusState
                .let { xo4(it) }
                .onCompletion { cause -> NotificationPermissionHandler(activity, notificationAsked).invoke(cause) }
                .launchIn(scope)
        }
    }
}
