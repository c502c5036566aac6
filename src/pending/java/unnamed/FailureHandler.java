package unnamed;

/**
 * Reports an upload failure unless the job was cancelled.
 */
public final class FailureHandler implements wz4 {
    public final k6c s3UploadJob;
    public final Supplier2 onUploadFailed;

    public FailureHandler(k6c uploadJob, Supplier2 supplier2) {
        this.s3UploadJob = uploadJob;
        this.onUploadFailed = supplier2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cancellation is not reported as a failure.
        if (!this.s3UploadJob.isCancelled()) {
            this.onUploadFailed.invoke();
        }
        return zme.a;
    }
}
