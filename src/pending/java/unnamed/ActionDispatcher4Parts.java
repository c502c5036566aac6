/*
 * Handles one more-cards reply for kind 0. On success with data it shows the reply's more title on
 * the activity and appends the new cards to the card adapter; otherwise it hands the code and
 * message to the holder's error handler. Either way it returns the repository's next loadCards
 * call for the holder's request key and value. Any other kind returns Unit.INSTANCE.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.marker.MarkerMoreCard;
import com.norlanor.dorvalia.data.entity.marker.UserCard;
import com.norlanor.presenter.myidealtype.ui.MyIdealTypeActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * ActionDispatcher4's kind 0: an older ideal-type screen's more-cards handler (a MyIdealTypeHolder presenter over
 * MyIdealTypeActivity, whose work MyIdealTypePresenter.loadMore does now); nothing in the app creates it, and it
 * uses classes the tree lacks (MyIdealTypeHolder, MyIdealTypeBinding), so it stays out of the build.
 */
final class ActionDispatcher4Parts {
    static Object invoke(Object target, Object obj, int kind) {
        Object unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                BaseModelV2 it = (BaseModelV2) obj;
                // A successful reply without data still takes the error branch.
                if (it.isResponseSuccessful() && it.getData() != null) {
                    MyIdealTypeActivity myIdealTypeActivity = ((MyIdealTypeHolder) target).view;
                    // An unset view or binding throws the uninitialized-property exception, as
                    // reading an unset lateinit property would.
                    if (myIdealTypeActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    Object data = it.getData();
                    Objects.requireNonNull(data);
                    myIdealTypeActivity.showMoreTitle(((MarkerMoreCard) data).getMoreTitle());
                    MyIdealTypeActivity myIdealTypeActivity2 = ((MyIdealTypeHolder) target).view;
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
                    // 8 is View.GONE: the empty view is hidden whenever data arrives, even when
                    // the new card list is empty.
                    binding.emptyView.setVisibility(8);
                    UserCardAdapter userCardAdapter = myIdealTypeActivity2.getCardAdapter();
                    Objects.requireNonNull(userCardAdapter);
                    ArrayList<UserCard> items = userCardAdapter.items;
                    // The size before appending is the insert position: with 10 items and 5 new
                    // cards, rows 10 to 14 are reported inserted.
                    int size = items.size();
                    items.addAll(cards);
                    userCardAdapter.notifyItemRangeInserted(size, cards.size());
                } else {
                    ((MyIdealTypeHolder) target).handleError(it.getCode(), it.getMessage());
                }
                // Both branches request the next load with false as the last argument, and its
                // result is what invoke returns.
                return ((MyIdealTypeHolder) target).repository.loadCards(((MyIdealTypeHolder) target).requestKey, ((MyIdealTypeHolder) target).requestValue, false);
            default:
                return unit;
        }
    }
}
