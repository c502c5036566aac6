/*
 * Deferred action that passes a uri and path to a fragment and then clears the given disposables,
 * but only while the fragment is still added.
 */
package unnamed;

import android.net.Uri;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class UriOpenTask implements Function0 {
    public final TabChoiceBaseFragment activity;
    public final String path;
    public final Uri uri;
    public final CompositeDisposable disposables;

    public UriOpenTask(TabChoiceBaseFragment activity, String path, Uri uri, CompositeDisposable disposables) {
        this.activity = activity;
        this.path = path;
        this.uri = uri;
        this.disposables = disposables;
    }

    @Override
    public final Object invoke() {
        TabChoiceBaseFragment activity = this.activity;
        // When the fragment is not added, nothing happens and the disposables are left as they
        // are.
        if (activity.isAdded()) {
            activity.dispatchUri(this.uri, this.path);
            this.disposables.clear();
        }
        return Unit.INSTANCE;
    }
}
