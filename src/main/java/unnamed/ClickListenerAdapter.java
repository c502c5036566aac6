package unnamed;

import android.app.Activity;
import android.view.View;

import com.norlanor.dorvalia.data.entity.voicechat.VoiceChatMetadata;
import com.norlanor.presenter.payment.PaymentActivity;
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;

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
            case 2:
                // Selector 2: a notice row of my sologram storage (StoreHistoryViewHolder) hands the tap to its
                // reaction or comment handler.
                ((View.OnClickListener) this.target).onClick(v);
                return;
            // Any other selector emits BACK on the waiting screen's view model, whatever the metadata says.
            default: {
                FastMatchingFragment panel = (FastMatchingFragment) this.target;
                VoiceChatMetadata metadata = panel.getViewModel().getMetadata();
                if (metadata != null && !metadata.isQuickMatchAvailable()) {
                    panel.getViewModel().getActivityEvents().setValue(VoiceChatActivity.UiEvent.BACK);
                } else {
                    panel.getViewModel().getActivityEvents().setValue(VoiceChatActivity.UiEvent.BACK);
                }
                return;
            }
        }

    }
}
