/*
 * Defers a call to the fragment's dispatchUri with the captured uri and file name until invoke
 * runs, then returns Unit; each invoke repeats the call.
 */
package unnamed;

import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UriSaveAction implements Function0 {
    public final TabChoiceBaseFragment saver;
    public final String fileName;
    public final Uri uri;

    public UriSaveAction(TabChoiceBaseFragment uriSaver, String path, Uri uri) {
        this.saver = uriSaver;
        this.fileName = path;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        saver.dispatchUri(uri, fileName);
        return Unit.INSTANCE;
    }
}
