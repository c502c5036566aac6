package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Consumer;

/**
 * A profile load that failed after login: the error is recorded and the login screen stays.
 */
public final class ProfileErrorConsumer implements Consumer {
    @Override
    public final void accept(Object error) {
        FirebaseCrashlytics.getInstance().recordException((Throwable) error);
    }
}
