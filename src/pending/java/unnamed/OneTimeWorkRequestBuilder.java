package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.OverwritingInputMerger;

import java.util.HashSet;
import java.util.UUID;

/**
 * One-time work request built from a worker class.
 */
public final class OneTimeWorkRequestBuilder extends ujf {
    public OneTimeWorkRequestBuilder() {
        super(0);
    }

    public static final class Builder extends ujf.a<OneTimeWorkRequestBuilder.Builder, OneTimeWorkRequestBuilder> {
        /**
         * Each builder gets a fresh random UUID and a definition named by the worker class, which
         * is also the first tag. Input merging defaults to OverwritingInputMerger.
         */
        public Builder(Class<? extends ListenableWorker> cls) {
            HashSet hashSet = new HashSet<>();
            this.c = hashSet;
            a = UUID.randomUUID();
            b_3 = new WorkDefinition(a.toString(), cls.getName());
            hashSet.add(cls.getName());
            b_3.mergerClassName = OverwritingInputMerger.class.getName();
        }
    }
}
