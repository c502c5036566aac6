/*
 * Receives one value from an RxJava stream and acts on it by the type code fixed at construction.
 * The receiver must be of the class that code expects, or the cast throws ClassCastException. For
 * codes 0 and 2 the value must be a Throwable.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.dorvalia.data.entity.chat.ChatLeaveMessage;
import com.norlanor.presenter.chat.ChatActivity;
import com.norlanor.presenter.login.LoginActivity;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

public final class ErrorConsumer2 implements Consumer {
    public final int type;
    public final Object receiver;

    public ErrorConsumer2(Object receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final void accept(Object obj) {
        // 0 toasts chat leave errors, 1 forwards to a value callback, 2 hides loading and records
        // the error.
        switch (this.type) {
            case 0:
                ChatActivity activity = (ChatActivity) this.receiver;
                Throwable ex = (Throwable) obj;
                // Only HTTP errors whose status code passes
                // ChatLeaveMessage.notEnoughLeaveLimitTime reach the user; any other error is
                // dropped without a trace.
                if ((ex instanceof HttpException) && ChatLeaveMessage.notEnoughLeaveLimitTime(((HttpException) ex).code())) {
                    activity.toast(ex.getMessage());
                    return;
                }
                return;
            case 1:
                ((ValueCallback) this.receiver).invoke(obj);
                return;
            case 2:
                ((LoginActivity) this.receiver).hideLoadingDialog();
                // Runs after the dialog is hidden, so a value that is not a Throwable throws
                // ClassCastException only once the dialog is already gone.
                FirebaseCrashlytics.getInstance().recordException((Throwable) obj);
                return;
            // The rest (event callbacks' hand-offs) wait in ErrorConsumer2Parts: nothing in the app
            // creates them.
            default:
                return;
        }
    }
}
