/*
 * A two-argument Kotlin function whose behaviour is fixed by the type given at construction. Type
 * 0 takes two card responses and uses an AllCardViewModel to build one list: the to-me items, then
 * a divider, then the to-you items. It pairs that list with a badge flag. Any other type acts as a
 * Compose content lambda that draws one collapsing tab bar item, with the captured Function0 as
 * its action.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardToMe;
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardToYou;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.collections.EmptyList;

public final class CardListCombiner implements Function2 {
    public final int type;
    public final Object source;

    public CardListCombiner(Object obj, int i) {
        this.type = i;
        this.source = obj;
    }

    @Override
    public final Object invoke(Object allCard2Val, Object allCard4Val) {
        int currentType = type;
        boolean hasBadge = false;
        Object obj = source;
        switch (currentType) {
            case 0:
                AllCardViewModel viewModel = (AllCardViewModel) obj;
                BaseModelV2 allCard2Val1 = (BaseModelV2) allCard2Val;
                BaseModelV2 allCard4Val1 = (BaseModelV2) allCard4Val;
                // getClass() on each response throws NullPointerException up front if either
                // response is null.
                allCard2Val1.getClass();
                allCard4Val1.getClass();
                AllCardToMe allCardToMe = (AllCardToMe) allCard2Val1.getData();
                // If a response has no data payload, its side falls back to the empty list, so the
                // merged list always contains at least the divider.
                Collection empty = EmptyList.INSTANCE;
                Collection toMe = empty;
                if(allCardToMe != null) {
                    toMe = viewModel.mapToMe(allCardToMe);
                }
                AllCardToYou allCardToYou = (AllCardToYou) allCard4Val1.getData();
                Collection toYou = empty;
                if(allCardToYou != null) {
                    toYou = viewModel.mapToYou(allCardToYou);
                }
                ArrayList arrayList = new ArrayList<>();
                arrayList.addAll(toMe);
                arrayList.add(new AllCardItem.Divider());
                arrayList.addAll(toYou);
                AllCardToMe allCardToMe2 = (AllCardToMe) allCard2Val1.getData();
                // The to-me badge is checked first. The to-you badge is read only when to-me data
                // is null or isPositive rejects its badge. If to-you data is also null, hasBadge
                // stays false.
                if ((allCardToMe2 != null && FloatValueReader.isPositive(allCardToMe2.getTabBadge()))) {
                    hasBadge = true;
                } else {
                    AllCardToYou allCardToYou2 = (AllCardToYou) allCard4Val1.getData();
                    if (allCardToYou2 != null) {
                        hasBadge = FloatValueReader.isPositive(allCardToYou2.getTabBadge());
                    }
                }
                // The first element is the badge flag and the second is the merged list.
                return new Pair2<>(hasBadge, arrayList);
            default:
                Function0 collapsingTabBarItem1 = (Function0) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) allCard2Val;
                // For example, changed = 2 gives (changed & 3) == 2 and changed & 1 == 0, so
                // shouldExecute is called with false and 0.
                int changed = (Integer) allCard4Val;
                // Renders only when the composer reports work is needed. Otherwise composer.skipToGroupEnd() is
                // called.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    CollapsingTabBar.INSTANCE.item("\ub0b4 \ubcf4\uad00\ud568", collapsingTabBarItem1, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
