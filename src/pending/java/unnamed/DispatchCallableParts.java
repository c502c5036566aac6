/*
 * Sends one call, chosen by kind, to an SDK helper or an activity method and returns that call's
 * result. The object passed in must already have the type its kind expects, or the cast throws.
 */
package unnamed;

import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;
import com.tnkfactory.ad.AdListViewImpl;
import com.tnkfactory.ad.basic.TnkCpsMyDialogV2;
import kotlin.Unit;

/** DispatchCallable's kinds 0, 1 (TNK SDK parts) and its default kind (VoiceChatActivity.showNetworkLazyMessage, missing); nothing creates them. */
final class DispatchCallableParts {
    static Object invoke(Object object, int kind) {
        switch (kind) {
            // Though written first, default matches only kinds other than 0 and 1. Case order does
            // not change how a switch picks a case.
            default: {
                VoiceChatActivity activity = (VoiceChatActivity)object;
                String message = activity.getString(com.DorvaLia.R.string.voice_chat_my_network_stopped);
                activity.showNetworkLazyMessage(message);
                return Unit.INSTANCE;
            }
            case 1: {
                return TnkCpsMyDialogV2.a((TnkCpsMyDialogV2)object);
            }
            case 0: {
                return AdListViewImpl.a((AdListViewImpl)object);
            }
        }
    }
}
