/*
 * Success continuation that casts the incoming value to an App Check token response and returns
 * the task PlayIntegrityAppCheckProvider.b gives for it, plus two static helpers: a cast to
 * AutofillValue and a join of a prefix, a fragment's string form and a suffix.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.internal.AppCheckTokenResponse;
import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider;

public final class PlayIntegrityTokenContinuation implements SuccessContinuation {
    public static AutofillValue asAutofillValue(Object obj) {
        return (AutofillValue) obj;
    }

    public static String buildFragmentMessage(String str, Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    @Override
    public Task then(Object obj) {
        return PlayIntegrityAppCheckProvider.b((AppCheckTokenResponse) obj);
    }
}
