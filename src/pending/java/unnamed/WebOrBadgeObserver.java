package unnamed;

import android.view.KeyEvent;

import androidx.lifecycle.Observer;

import com.norlanor.components.badge.DotBadgeView;

public final class WebOrBadgeObserver implements Observer {
    public final int kind;
    public final KeyEvent.Callback target;

    public WebOrBadgeObserver(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Other kinds than 0 update a dot badge.
        switch (this.kind) {
            // Kind 0 (a web screen's item list) waits in WebOrBadgeObserverParts: nothing in the
            // app creates it.
            case 0:
                return;
            default:
                {
                    DotBadgeView badgeView = (DotBadgeView) this.target;
                    AppBadgeManager.BadgeEntry entry = (AppBadgeManager.BadgeEntry) obj;
                    entry.getClass();
                    // The dot badge shows no text; only its visibility follows the entry.
                    badgeView.setText("");
                    // 0 and 8 are View.VISIBLE and View.GONE, so hidden badges take no space.
                    badgeView.setVisibility(entry.visible ? 0 : 8);
                    return;
                }
        }
    }
}
