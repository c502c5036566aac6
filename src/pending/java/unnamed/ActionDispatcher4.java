package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.marker.MarkerMoreCard;
import com.norlanor.dorvalia.data.entity.marker.UserCard;
import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity;
import com.norlanor.presenter.profile.search.ProfileSearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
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
                BaseModelV2 it = (BaseModelV2) obj;
                // Cards are appended only when the response succeeded and carries data. Otherwise
                // the response code and message go to the holder's error handling.
                if (it.isResponseSuccessful() && it.getData() != null) {
                    MyIdealTypeActivity myIdealTypeActivity = ((MyIdealTypeHolder) this.target).view;
                    if (myIdealTypeActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    Object data = it.getData();
                    Objects.requireNonNull(data);
                    myIdealTypeActivity.showMoreTitle(((MarkerMoreCard) data).getMoreTitle());
                    MyIdealTypeActivity myIdealTypeActivity2 = ((MyIdealTypeHolder) this.target).view;
                    if (myIdealTypeActivity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    MarkerMoreCard markerMoreCard = (MarkerMoreCard) it.getData();
                    List<UserCard> cards = markerMoreCard == null ? null : markerMoreCard.getNewCards();
                    Objects.requireNonNull(cards);
                    MyIdealTypeBinding binding = myIdealTypeActivity2.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Hides the empty view (8 is View.GONE) because new cards are about to be
                    // shown.
                    binding.emptyView.setVisibility(8);
                    UserCardAdapter userCardAdapter = myIdealTypeActivity2.getCardAdapter();
                    Objects.requireNonNull(userCardAdapter);
                    // The old size is read before addAll so the insert notification starts at the
                    // old end. For example, 10 existing plus 5 new notifies positions 10 to 14.
                    ArrayList<UserCard> items = userCardAdapter.items;
                    int size = items.size();
                    items.addAll(cards);
                    userCardAdapter.notifyItemRangeInserted(size, cards.size());
                } else {
                    ((MyIdealTypeHolder) this.target).handleError(it.getCode(), it.getMessage());
                }
                // Runs after both outcomes, so a failed response still returns the result of
                // another loadCards call with false as its last argument.
                return ((MyIdealTypeHolder) this.target).repository.loadCards(((MyIdealTypeHolder) this.target).requestKey, ((MyIdealTypeHolder) this.target).requestValue, false);
            case 1:
                ProfileSearchActivity activity = (ProfileSearchActivity) this.target;
                List<String> it2 = (List) obj;
                int initialState = ProfileSearchActivity.INITIAL_STATE;
                // An empty word list hides the popular-word list and leaves the adapter alone. A
                // non-empty list shows it (0 is VISIBLE) and submits the words.
                boolean empty = it2.isEmpty();
                ProfileSearchBinding searchBinding = activity.binding;
                if (empty) {
                    if (searchBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) searchBinding.popularWordList).setVisibility(8);
                    return unit;
                }
                if (searchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) searchBinding.popularWordList).setVisibility(0);
                activity.getPopularWordAdapter().submitList(it2);
                return unit;
            default:
                MainLiveUserViewHolder viewHolder = (MainLiveUserViewHolder) this.target;
                Long tick = (Long) obj;
                // The tick value is unused. Each emission starts a 500 ms animation whose end
                // action runs a DispatchRunnable of kind 1.
                viewHolder.binding.statusView.animate().alphaBy(0.0F).setDuration(500L).withEndAction(new DeferredAction6(viewHolder, 1));
                return unit;
        }
    }
}
