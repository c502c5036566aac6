/*
 * Base DownloadListener whose onError is final and ignores every error.
 */
package unnamed;

public abstract class EmptyErrorCallback implements DownloadListener {
    @Override
    public final void onError(Exception error, int status) {
    }
}
