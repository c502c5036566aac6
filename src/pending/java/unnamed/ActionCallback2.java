/*
 * Kotlin no-argument callback whose behaviour depends on the type given at construction. Type 0
 * treats the target as a ProfileListFragment. It takes the view model's current to-you card list,
 * drops the last ToolTipToYou entry from it and pushes that same list to toYouCardsState. Any
 * other type treats the target as a Context and opens the "user/phone_verification" deep link.
 */
package unnamed;

import android.content.Context;

import com.norlanor.presenter.main.component.ProfileStatusView;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback2 implements Function0 {
    public final int type;
    public final Object target;

    public ActionCallback2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ProfileListViewModel viewModel = ((ProfileListFragment) obj).getViewModel();
                ArrayList arrayList2 = (ArrayList) viewModel.toYouCardsLive.getValue();
                // A null list means nothing is loaded yet, so no state update is made.
                if (arrayList2 != null) {
                    ArrayList arrayList3 = new ArrayList();
                    for (Object obj2 : arrayList2) {
                        if (obj2 instanceof AllCardItem.ToolTipToYou) {
                            arrayList3.add(obj2);
                        }
                    }
                    // When several tooltips are present, only the last one is removed.
                    // remove(Object) then drops the first element equal to it from the original
                    // list.
                    AllCardItem.ToolTipToYou toolTipToYou = (AllCardItem.ToolTipToYou) AddressUtils.lastOrNull(arrayList3);
                    if (toolTipToYou != null) {
                        arrayList2.remove(toolTipToYou);
                    }
                    // The list is changed in place, and that same instance is set as the new state
                    // value.
                    viewModel.toYouCardsState.setValue(arrayList2);
                }
                return Unit.INSTANCE;
            default:
                Context context = (Context) obj;
                int defaultStatus = ProfileStatusView.DEFAULT_STATUS;
                DeepLinkHelper.open(context, 12, "user/phone_verification");
                return Unit.INSTANCE;
        }
    }
}
