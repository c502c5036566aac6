/*
 * Base for credentials that attach metadata to a request. An implementation receives the request
 * info, an executor and an applier. It reports the outcome through the applier, either with
 * onMetadata and the headers or with onError and a status.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class CallCredentialsBase {
    public CallCredentialsBase() {
    }

    @Deprecated
    public void thisUsesUnstableApi() {
    }

    public abstract void applyRequestMetadata(
        CallCredentialsBase.RequestInfo requestInfo,
        Executor executor,
        CallCredentialsBase.MetadataApplier metadataApplier
    );

    public abstract static class MetadataApplier {
        public MetadataApplier() {
        }

        public abstract void onError(StatusError statusError);

        public abstract void onMetadata(Owner http2HeaderEntity);
    }

    public abstract static class RequestInfo {
        public RequestInfo() {
        }
    }
}
