package unnamed;

import com.norlanor.presenter.web.BaseWebActivity;

import java.util.List;

/**
 * WebOrBadgeObserver's kind 0: a web screen's item-list observer, merged into the dot badge's observer by the
 * shrinker; nothing in the app creates it, so it stays out of the build.
 */
final class WebOrBadgeObserverParts {
    static void onChanged(Object target, Object obj) {
        // Kind 0 forwards item lists to the web activity.
        BaseWebActivity.onItemsChanged((BaseWebActivity) target, (List) obj);
    }
}
