/*
 * Adapts one stored target to two roles. call treats it as an AudioRecorder and reports whether
 * its recorder is set. onComplete treats it as a List and passes it, with the downloaded file, to
 * ModelManager.TaskHandler.Companion.b.
 */
package unnamed;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;

import java.io.File;
import java.util.List;

public final class ModelDownloadCallback implements FileDownloadTask.Callback, Producer {
    public final Object target;

    public ModelDownloadCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public Object call() {
        return Boolean.valueOf(((AudioRecorder) this.target).recorder != null);
    }

    @Override
    public void onComplete(File file) {
        ModelManager.TaskHandler.Companion.b((List) this.target, file);
    }
}
