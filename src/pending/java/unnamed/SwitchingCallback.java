package unnamed;

import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback whose behaviour depends on kind. With kind 0 it forwards a Long to the
 * wrapped function and returns that function's result. With any other kind it treats the target as
 * a VoiceChatActivity and shows the payment exception's details there.
 */
public final class SwitchingCallback implements Function1 {

    public final int kind;
    public final Object target;

    public SwitchingCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;

        // The types of the target and the argument are checked only by the casts, so a mismatched
        // kind fails with a ClassCastException.
        switch (kind) {
            case 0: {
                Function1 callback = (Function1) this.target;

                return callback.invoke((Long) p1);
            }

            default: {

                VoiceChatActivity activity = (VoiceChatActivity) this.target;

                HttpPaymentRequiredException exception = (HttpPaymentRequiredException) p1;

                int DEFAULT_VALUE = VoiceChatActivity.DEFAULT_VALUE;

                CandyNotEnoughExceptionExtKt.show(exception.details, activity);

                return Unit.INSTANCE;
            }
        }
    }
}
