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
        // Kind 0 (item lists to a web screen) is created by nothing: it waits in WebOrBadgeObserverParts.
        // Other kinds update a dot badge.
        switch (this.kind) {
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
