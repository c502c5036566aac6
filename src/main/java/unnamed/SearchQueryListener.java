/*
 * Two-argument callback for the profile search screen, taking the query text and whether the
 * latest result was empty. It collapses the app bar when the list is scrolled away from its top,
 * and it starts a search only if some keywords are selected.
 */
package unnamed;

import com.norlanor.presenter.profile.search.ProfileSearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements Function2 {
    public final ProfileSearchActivity activity;

    public SearchQueryListener(ProfileSearchActivity profileSearchActivity) {
        activity = profileSearchActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String query = (String) obj;
        boolean isLatestResultEmpty = ((Boolean) obj2);
        ProfileSearchBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // canScrollVertically(-1) is true while the list can still scroll upward, that is, when it
        // is not at its top.
        if (binding.itemList.canScrollVertically(-1)) {
            activity.hideAppBar();
        }
        String keywords = activity.getSelectedKeywords();
        if (keywords != null) {
            // The final false is passed unchanged on every call from this listener.
            activity.performSearch(keywords, query, isLatestResultEmpty, false);
        }
        return Unit.INSTANCE;
    }
}
