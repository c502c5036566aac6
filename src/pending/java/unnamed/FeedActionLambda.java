/*
 * One Function1 serves three callbacks, chosen by kind when it is built. Kind 0 binds a
 * MainActivity profile header from a pair, kind 1 opens another user's profile from a
 * SologramFeedActivity, and any other kind handles a card API response in a CardViewModel. The
 * stored target is cast to the matching type on each call, so pairing a kind with the wrong target
 * fails with ClassCastException. Every branch returns Unit.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.user.UserInfoExtended;
import com.norlanor.presenter.main.MainActivity;
import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import com.dorvalia.designsystem.component.DorvaLiaButton;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeedActionLambda implements Function1 {
    public final int kind;
    public final Object target;

    public FeedActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainActivity this$0 = (MainActivity) target;
                Pair it = (Pair) argument;
                int unsetIndex = MainActivity.UNSET_INDEX;
                MainActivityBinding mainActivityBinding = this$0.binding;
                // Reading binding before it has been assigned raises Kotlin's
                // uninitialized-property exception naming "binding".
                if (mainActivityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The pair's second element is passed as the user info and its first as the
                // Boolean flag, in that order.
                mainActivityBinding.profileHeader.bind((UserInfoExtended) it.second, (Boolean) it.first);
                return Unit.INSTANCE;
            case 1:
                SologramFeedActivity this$02 = (SologramFeedActivity) target;
                Integer it2 = (Integer) argument;
                SologramFeedBinding sologramFeedBinding = this$02.binding;
                if (sologramFeedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DorvaLiaButton) sologramFeedBinding.feedButton).setDoubleTapEndIconDrawable(null);
                // The button's double-tap end icon and tap suffix text are cleared before the
                // profile screen opens, and binding is checked again for each access.
                SologramFeedBinding sologramFeedBinding2 = this$02.binding;
                if (sologramFeedBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DorvaLiaButton) sologramFeedBinding2.feedButton).setTapSuffixText("");
                int intValue = it2.intValue();
                ProfileArgs profileArgs = new ProfileArgs("sologram_other_profile", intValue, null, false, false, 60);
                // The result of the profile screen comes back under request code 1005, and
                // isInitialized is set to true only after the launch call returns.
                this$02.startActivityForResult(ProfileActivityContract.INSTANCE.createIntent(this$02, profileArgs), 1005);
                this$02.isInitialized.set(true);
                return Unit.INSTANCE;
            default:
                CardViewModel this$03 = (CardViewModel) target;
                BaseModelV2 it3 = (BaseModelV2) argument;
                // Codes from 200 to 299 count as success; for example, 204 takes this branch,
                // while 300 or 404 goes to the error event below.
                if (200 <= it3.getCode() && it3.getCode() < 300) {
                    AllCardState value = (AllCardState) this$03.cardListState.getValue();
                    if (value != null) {
                        Iterable<AllCardItem> iterable = value.cards;
                        // Each card in the overall list is rebuilt through expandCard with -1 and
                        // true, and the state is replaced by a new AllCardState whose flag is
                        // false; a null current value skips this step.
                        ArrayList arrayList = new ArrayList(CollectionUtil.collectionSizeOrDefault(iterable, 10));
                        for (AllCardItem allCardItem : iterable) {
                            arrayList.add(CardViewModel.expandCard(allCardItem, -1, true));
                        }
                        LiveDataExt.update(this$03.cardListState, new AllCardState(ListUtils2.toArrayList(arrayList), false));
                    }
                    LiveDataTransforms.map(this$03.toMeCardsState, new ReactionListMapper2(this$03));
                    // The to-you list gets the same expandCard pass and is replaced, and it is
                    // also skipped when its value is null.
                    ArrayList<AllCardItem> value2 = (ArrayList<AllCardItem>) this$03.toYouCardsState.getValue();
                    if (value2 != null) {
                        ArrayList arrayList2 = new ArrayList(CollectionUtil.collectionSizeOrDefault(value2, 10));
                        Iterator<AllCardItem> it4 = value2.iterator();
                        while (it4.hasNext()) {
                            arrayList2.add(CardViewModel.expandCard(it4.next(), -1, true));
                        }
                        LiveDataExt.update(this$03.toYouCardsState, ListUtils2.toArrayList(arrayList2));
                    }
                } else {
                    // A failure code becomes an ApiErrorException that carries the response code
                    // and message, and it is posted to errorEvents.
                    LiveDataExt.update(this$03.errorEvents, new ApiErrorException(it3.getCode(), it3.getMessage(), null));
                }
                return Unit.INSTANCE;
        }
    }
}
