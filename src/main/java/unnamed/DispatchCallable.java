package unnamed;

import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchCallable implements Function0 {
    public DispatchCallable(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        Object object = this.target;
        // default is written first but still applies only to kinds other than 0, 1 and 2. Those
        // kinds expect a VoiceChatActivity.
        switch (this.kind) {
            default:
            case 0:
            case 1:
                // Kinds 0 and 1 (TNK's ad list and CPS dialog, an SDK part no registry serves) and the
                // default kind (VoiceChatActivity.showNetworkLazyMessage, which exists nowhere) wait in
                // DispatchCallableParts; nothing creates them.
                return Unit.INSTANCE;
            case 2: {
                ((Function0)object).invoke();
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final Object target;
}
