/*
 * Serves three Rx callbacks with one consumer class, chosen by the type given to the constructor.
 * Types 0 and 1 forward the value to a success or result callback; any other type treats the value
 * as an error on the selfie profile screen.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

public final class ConsumerAdapter2 implements Consumer {
    public final int type;
    public final Object target;

    public ConsumerAdapter2(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override public final void accept(Object obj) {
        // The target must match the type, or the cast throws ClassCastException when accept runs.
        switch (type) {
            case 0:
                ActivityActionSuccess onSuccess = (ActivityActionSuccess) this.target;
                onSuccess.invoke(obj);

                return;
            case 1:
                ResultCallback callback = (ResultCallback) this.target;
                callback.invoke(obj);

                return;
            default:
                SelfieLabProfileActivity activity = (SelfieLabProfileActivity) this.target;
                Throwable error = (Throwable) obj;
                int defaultState = SelfieLabProfileActivity.DEFAULT_STATE;
                // Non-HTTP errors show no dialog.
                if (error instanceof HttpException) {
                    int code = ((HttpException) error).code();
                    // Codes 9472 and 9473 skip the error handling
                    if (code != 9472 && code != 9473) {
                        activity.showErrorDialog();
                    }
                }

                // Every error reaching this branch is recorded to Crashlytics, including the two
                // skipped codes and non-HTTP errors.
                FirebaseCrashlytics.getInstance().recordException(error);

                return;
        }
    }
}
