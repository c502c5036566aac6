/*
 * Adapts three different error callbacks into one Function1, with the branch chosen by the kind
 * passed at construction and target cast to that branch's type. Kind 0 toasts a Throwable's
 * message on a PhotoBookUploadActivity. Kind 1 toasts a Throwable's message on a
 * SologramSearchActivity. Any other kind shows a String message in a dialog for an
 * AllCardMultiFragment. Each branch returns Unit, so the object can stand in for a Kotlin lambda.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.norlanor.presenter.profile.PhotoBookUploadActivity;
import com.norlanor.presenter.sologram.search.SologramSearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorMessageDisplayer implements Function1 {
    /**
     * Selects the branch in invoke; target must have the type that branch casts to, or invoke
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ErrorMessageDisplayer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                PhotoBookUploadActivity activity = (PhotoBookUploadActivity) this.target;
                Throwable throwable = (Throwable) o;
                // Only Exception subclasses supply their own message; any other Throwable, such as
                // an Error, gets the offline string instead.
                if (throwable instanceof Exception) {
                    String message = throwable.getMessage();
                    if (message == null) {
                        message = activity.getString(com.DorvaLia.R.string.fragment_base_offline);
                    }
                    activity.toast(message);
                } else {
                    activity.toast(activity.getString(com.DorvaLia.R.string.fragment_base_offline));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                BaseComponentActivity baseComponentActivity = (SologramSearchActivity) this.target;
                Throwable it = (Throwable) o;
                String message = it.getMessage();
                // A null message becomes an empty toast, not the offline fallback that kind 0
                // uses.
                baseComponentActivity.toast(message == null ? "" : message);
                return Unit.INSTANCE;
            }
            default: {
                Fragment fragment = (AllCardMultiFragment) this.target;
                String message = (String) o;
                Context context = fragment.requireContext();
                // This branch receives a String, not a Throwable; null selects the generic
                // server-error resource.
                if (message == null) {
                    message = fragment.getString(com.DorvaLia.R.string.common_server_response_error);
                }
                DialogHelper.instance.showMessage(context, message);
                return Unit.INSTANCE;
            }
        }
    }
}
