/*
 * WorkRequest subclass whose Builder takes a worker class and sets the work spec's input merger
 * class name to OverwritingInputMerger.
 */
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.OverwritingInputMerger;
import androidx.work.WorkRequest;

import java.util.HashSet;
import java.util.UUID;

public final class OneTimeWorkRequestBuilder extends WorkRequest {
    public OneTimeWorkRequestBuilder() {
        super(0);
    }

    public static final class Builder extends WorkRequest.Builder<OneTimeWorkRequestBuilder.Builder, OneTimeWorkRequestBuilder> {
        public Builder(Class<? extends ListenableWorker> cls) {
            super(cls);
            // Set right after the base builder is constructed, so every request built here starts
            // with this merger.
            getWorkSpec$work_runtime_release().inputMergerClassName = OverwritingInputMerger.class.getName();
        }
    }
}
