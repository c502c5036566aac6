package unnamed;

import android.view.View;

import com.norlanor.presenter.profile.search.ProfileSearchActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One function object serves three callers. kind selects the branch, and target must be the type
 * that branch casts to.
 */
public final class ActionDispatcher4 implements Function1 {
    public final int kind;
    public final Object target;

    public ActionDispatcher4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kind 0 (the ideal-type screen's more-cards handler) was another lambda merged
                // into this function; nothing creates it, so it waits in ActionDispatcher4Parts.
                return unit;
            case 1:
                ProfileSearchActivity activity = (ProfileSearchActivity) this.target;
                List words = (List) obj;
                // An empty word list hides the popular-word list and leaves the adapter alone. A
                // non-empty list shows it and submits the words.
                boolean empty = words.isEmpty();
                ProfileSearchBinding searchBinding = activity.binding;
                if (empty) {
                    if (searchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    searchBinding.popularWordList.setVisibility(View.GONE);
                    return unit;
                }
                if (searchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                searchBinding.popularWordList.setVisibility(View.VISIBLE);
                activity.getPopularWordAdapter().submitList(words);
                return unit;
            default:
                MainLiveUserViewHolder viewHolder = (MainLiveUserViewHolder) this.target;
                Long tick = (Long) obj;
                // The tick value is unused. Each emission starts a 500 ms animation whose end
                // action runs a LiveUserStatusHider of kind 1.
                viewHolder.binding.statusView.animate().alphaBy(0.0F).setDuration(500L).withEndAction(new LiveUserStatusHider(viewHolder, 1));
                return unit;
        }
    }
}
