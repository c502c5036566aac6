/*
 * Zero-argument Kotlin function whose behavior is picked by the kind given at construction, with
 * the stored action cast to the type that kind expects. Kinds 0 and 3 run a side effect and return
 * Unit. Kind 1 reads a placement ID from a dialog fragment's arguments, kind 2 builds a tab
 * adapter for a community screen, and any other kind delegates to an ad library helper.
 */
package unnamed;

import android.os.BaseBundle;

import com.norlanor.presenter.community.CommunityActivity;
import com.tnkfactory.ad.off.AdEventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionThunk implements Function0 {

    public final int kind;
    public final Object action;

    public ActionThunk(Object action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object action = this.action;

        switch (kind) {
            case 0: {
                ((d0d) ((AllCardToMeFragment) action).z.getValue()).a(true);
                return Unit.INSTANCE;
            }
            case 1: {

                BaseBundle arguments = ((AdPopupDialogFragment) action).getArguments();
                // Returns null when the fragment has no arguments bundle or the key is absent.
                return arguments != null ? arguments.getString("EXTRA_PLACEMENT_ID") : null;
            }
            case 2: {
                CommunityActivity activity = (CommunityActivity) action;
                int uu = CommunityActivity.DEFAULT_TAB;
                return new TabFragmentAdapter(activity);
            }
            case 3: {
                ((f58) action).a.invoke();
                return Unit.INSTANCE;
            }
            default: {
                return com.tnkfactory.ad.off.h.a((AdEventHandler) action);
            }

        }

    }

}
