package unnamed;

import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;
import com.tnkfactory.ad.AdListViewImpl;
import com.tnkfactory.ad.basic.TnkCpsMyDialogV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchCallable implements Function0 {
    public DispatchCallable(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object object = this.target;
        // default is written first but still applies only to kinds other than 0, 1 and 2. Those
        // kinds expect a VoiceChatActivity.
        switch (kind) {
            default: {
                VoiceChatActivity activity = (VoiceChatActivity)object;
                String message = activity.getString(com.DorvaLia.R.string.voice_chat_my_network_stopped);
                activity.showNetworkLazyMessage(message);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Function0)object).invoke();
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

    public final int kind;
    public final Object target;
}
