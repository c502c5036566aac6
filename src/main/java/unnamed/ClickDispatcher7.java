package unnamed;

import android.view.View;

import com.norlanor.presenter.payment.PaymentActivity;

/**
 * Click listener shared by two screens. Kind 0 expects a PaymentActivity target; any other
 * kind expects a VoiceChatScreen and waits in ClickDispatcher7Parts (VoiceChatMetadataObserver, not built, creates it).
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
                // Kind 1, the fast-matching panel's quick button, waits in ClickDispatcher7Parts.
                return;
        }
    }
}
