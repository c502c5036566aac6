package unnamed;

import android.view.KeyEvent;

import androidx.lifecycle.Observer;

import com.norlanor.components.badge.DotBadgeView;
import com.norlanor.presenter.web.BaseWebActivity;

import java.util.List;

public final class WebOrBadgeObserver implements Observer {
    public final int kind;
    public final KeyEvent.Callback target;

    public WebOrBadgeObserver(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 forwards item lists to the web activity; other kinds update a dot badge.
        switch (this.kind) {
            case 0:
                BaseWebActivity.onItemsChanged((BaseWebActivity) this.target, (List) obj);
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
