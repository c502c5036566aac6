package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.norlanor.presenter.payment.PaymentActivity;

/** The phone-bill payment's answer, on the UI thread: its message in a dialog whose button closes the screen when it was paid. */
public final class PaymentResultTask implements Runnable {
    public final PaymentActivity activity;
    public final String message;
    public final int success;

    public PaymentResultTask(PaymentActivity activity, String message, int success) {
        this.activity = activity;
        this.message = message;
        this.success = success;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new PaymentDialogClickListener(activity, success)).show();
    }
}
