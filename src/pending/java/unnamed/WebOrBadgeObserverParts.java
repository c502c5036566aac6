package unnamed;

import com.norlanor.presenter.web.BaseWebActivity;

import java.util.List;

/**
 * WebOrBadgeObserver's kind 0: item lists forwarded to a web screen through a member BaseWebActivity lacks; nothing
 * in the app creates the observer with this kind, so it stays out of the build.
 */
final class WebOrBadgeObserverParts {
    static void onChanged(Object target, Object obj) {
        BaseWebActivity.onItemsChanged((BaseWebActivity) target, (List) obj);
    }
}
