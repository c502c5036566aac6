/*
 * Routes a view click to one of three actions picked by the kind passed at construction. The
 * stored action is cast to the type that kind expects: kind 0 hands a payment task to a shared
 * executor, kind 1 sends a BACK event through a fragment's view model, and any other kind asks a
 * web-view screen to handle back.
 */
package unnamed;

import android.view.View;

import com.mitetix.nstation.ui.activity.WebViewActivity;
import com.norlanor.presenter.payment.PaymentActivity;
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;

/**
 * The type Click dispatcher 8.
 */
public final class ClickDispatcher8 implements View.OnClickListener {

    public final int kind;
    public final Object action;

    /**
     * Instantiates a new Click dispatcher 8.
     *
     * @param action the target of the click action
     * @param kind   which click action to run
     */
    public ClickDispatcher8(Object action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object action = this.action;

        switch (kind) {
            case 0: {
                PaymentActivity activity = (PaymentActivity) action;

                int uu = PaymentActivity.DEFAULT_FLAG;

                // Hands a new PaymentOtpTask, built for this activity with kind 1, to the
                // TaskExecutor singleton instead of running it inline.
                TaskExecutor.InstanceHolder.instance.execute(new PaymentOtpTask(activity, 1));
                return;
            }

            case 1: {
                ((FastMatchingFragment) action).getViewModel().getActivityEvents().setValue(VoiceChatActivity.UiEvent.BACK);
                return;
            }
            default: {
                // Every kind other than 0 and 1 lands here, so an action that is not a
                // WebViewActivity fails with ClassCastException.
                WebViewActivity activity = (WebViewActivity) action;
                int u = WebViewActivity.DEFAULT_VALUE;

                activity.handleBack();

                return;
            }
        }
    }
}
