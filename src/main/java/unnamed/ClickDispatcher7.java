package unnamed;

import android.view.View;

import com.norlanor.presenter.payment.PaymentActivity;
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;

/**
 * Click listener shared by two screens. Kind 0 expects a PaymentActivity target; any other
 * kind is the waiting screen's quick button (FastMatchingFragment; VoiceChatMetadataObserver creates it).
 */
public final class ClickDispatcher7 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher7(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PaymentActivity activity = (PaymentActivity) this.target;
                int i = PaymentActivity.DEFAULT_FLAG;
                TaskExecutor.InstanceHolder.instance.execute(new ActivityActionRunnable(activity, 0));
                return;
            default:
                ((FastMatchingFragment) this.target).getViewModel().getActivityEvents().setValue(VoiceChatActivity.UiEvent.SHOW_FAST_MATCHING_DIALOG);
                return;
        }
    }
}
