/*
 * One-argument Kotlin callback that ignores its argument and runs the failure action unless the
 * held coroutine Job has been cancelled.
 */
package unnamed;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FailureHandler implements Function1 {
    public final Job s3UploadJob;
    public final Function0 onUploadFailed;

    public FailureHandler(Job uploadJob, Function0 onUploadFailed) {
        this.s3UploadJob = uploadJob;
        this.onUploadFailed = onUploadFailed;
    }

    @Override
    public final Object invoke(Object obj) {
        // A cancelled job skips onUploadFailed, so cancelling the upload is not reported as an
        // upload failure.
        if (!this.s3UploadJob.isCancelled()) {
            this.onUploadFailed.invoke();
        }
        return Unit.INSTANCE;
    }
}
