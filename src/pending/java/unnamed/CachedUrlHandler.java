/*
 * Handles the URL dialog's confirm result. When confirmed and the typed host differs from the
 * saved URL, it saves the new URL, shows the progress card and schedules a delayed follow-up. When
 * the two match, it only shows a toast. An unconfirmed result does nothing, and every path returns
 * Unit.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CachedUrlHandler implements Function1 {
    public final UrlInputDialog owner;

    public CachedUrlHandler(UrlInputDialog urlInputDialog) {
        owner = urlInputDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        UrlInputDialog urlInputDialog = owner;
        UrlSelectorPresenter presenter = urlInputDialog.presenter;
        boolean confirmed = (Boolean) obj;
        if (confirmed) {
            // Both URLs are normalized with the flag false before comparing, so only their
            // normalized forms decide which branch runs.
            if (!presenter.normalizeUrl(presenter.urlStore.getSavedUrl(), false).equals(presenter.normalizeUrl(presenter.view.getHostText(), false))) {
                UrlInputDialog view = presenter.view;
                // Stores two forms of the typed host: one normalized with false and one normalized
                // with true.
                presenter.urlStore.saveUrls(presenter.normalizeUrl(view.getHostText(), false), presenter.normalizeUrl(view.getHostText(), true));
                View view2 = urlInputDialog.progressCard;
                if (view2 == null) {
                    NullChecks.uninitializedProperty("progressBar");
                    throw null;
                }
                view2.setVisibility(0);
                // The no-argument Handler binds to the calling thread's Looper, and DelayedAction
                // kind 1 runs there after 2000 ms.
                new Handler().postDelayed(new DelayedAction(urlInputDialog, 1), 2000L);
            } else {
                String string = urlInputDialog.getContext().getString(com.DorvaLia.R.string.url_selector_cached_url);
                string.getClass();
                urlInputDialog.showToast(string);
            }
        }
        return Unit.INSTANCE;
    }
}
