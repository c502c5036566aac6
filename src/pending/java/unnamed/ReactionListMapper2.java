/*
 * One-argument mapper with three behaviors by kind: kind 0 unwraps a reactions response to its
 * reaction list, kind 1 expands a list of card items and recomputes tooltip flags, and any other
 * kind wraps a Dp value in a one-dimensional float vector.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class ReactionListMapper2 implements Function1 {
    public final int kind;

    /**
     * This constructor fixes kind at 1, the card-list branch.
     */
    public ReactionListMapper2(CardExpander cardExpander) {
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BaseModelV2 baseModelV2 = (SologramEntity.ReactionsParent) obj;
                baseModelV2.getClass();
                // The data is cast to ReactionList, so a payload of another type throws
                // ClassCastException.
                return (SologramEntity.ReactionList) baseModelV2.getData();
            case 1:
                Iterable list = (ArrayList) obj;
                list.getClass();
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (AllCardItem allCardItem : (Iterable<AllCardItem>) list) {
                    // Each card is expanded with -1 and true as the other arguments, and input
                    // order is kept.
                    arrayList.add(CardExpander.expandCard(allCardItem, -1, true));
                }
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (AllCardItem next : (ArrayList<AllCardItem>) arrayList) {
                    if (next instanceof AllCardItem.ToolTip) {
                        AllCardItem.ToolTip toolTip = (AllCardItem.ToolTip) next;
                        ArrayList arrayList3 = new ArrayList();
                        // The search covers the whole expanded list, including items after the
                        // tooltip, and is repeated for each tooltip, so every tooltip gets the
                        // same flag.
                        for (Object next2 : arrayList) {
                            if (next2 instanceof AllCardItem.ToMeCard) {
                                arrayList3.add(next2);
                            }
                        }
                        // true when any "to me" card is in a closed mode
                        boolean z2 = false;
                        if (!arrayList3.isEmpty()) {
                            for (AllCardItem.ToMeCard toMeCard : (ArrayList<AllCardItem.ToMeCard>) arrayList3) {
                                if (!Log2.equalsNullable(toMeCard.info.getMode(), CardMode.MODE_CLOSED.getMode())
                                        && !Log2.equalsNullable(toMeCard.info.getMode(), CardMode.MODE_CLOSED_CHOICE.getMode())) {
                                    continue;
                                }
                                z2 = true;
                                break;
                            }
                        }
                        // Example: an expanded list of [ToolTip, ToMeCard in MODE_CLOSED] yields a
                        // tooltip copy whose flag is true, and with no ToMeCard the flag is false;
                        // non-tooltip items are added unchanged.
                        next = AllCardItem.ToolTip.copy(toolTip, z2, null, 1015);
                    }
                    arrayList2.add(next);
                }
                return ListUtils2.copyToArrayList(arrayList2);
            default:
                androidx.compose.ui.unit.Dp dp = (androidx.compose.ui.unit.Dp) obj;
                return new FloatVector1D(dp.getValue());
        }
    }

    public ReactionListMapper2(int i) {
        this.kind = i;
    }
}
