package unnamed;

/**
 * Errors are dropped. onError is final, so subclasses cannot change this.
 */
public class EmptyErrorCallback<T> implements DownloadListener<T> {
    @Override
    public final void onError(Exception exc, int i) {
    }
}
