package unnamed;

import android.app.Activity;
import android.view.View;

import com.norlanor.presenter.payment.PaymentActivity;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final Object target;
    public final int selector;

    public ClickListenerAdapter(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.selector) {
            case 0: {
                // Selector 0 sets result code 0 (Activity.RESULT_CANCELED) and closes the payment
                // screen.
                Activity activity = (PaymentActivity) this.target;
                activity.setResult(0);
                activity.finish();
                return;
            }
            // Kind 1, the fast-matching panel's cancel, waits in ClickListenerAdapterParts
            // (VoiceChatMetadataObserver creates it; it is not built).
            default:
                return;
        }

    }
}
