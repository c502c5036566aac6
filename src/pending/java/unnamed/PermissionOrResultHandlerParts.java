/*
 * Static handlers that each switch on kind. onActivityResult with kind 0 refreshes a
 * PeopleAroundBaseFragment's location state, and any other kind reads a permission-result map for
 * a TogetherFragment. onFailure with kind 1 passes the failure to FirestoreClient.f, and any other
 * kind reports credential creation failure through a HiddenActivity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.ResultReceiver;
import androidx.credentials.playservices.HiddenActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.core.FirestoreClient;
import com.mitetix.nstation.ui.activity.RequestActivity;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** PermissionOrResultHandler's kinds that nothing in the app creates: location-permission results (PeopleAroundScreenParts.kt holds branch 0 as the app runs it), the Firestore and credential failures. */
final class PermissionOrResultHandlerParts {
    static void onActivityResult(Object target, int kind, Object obj) {
        int i = kind;
        Object obj2 = target;
        switch (i) {
            case 0:
                PeopleAroundBaseFragment fragment = (PeopleAroundBaseFragment) obj2;
                // The permission state is read from the fragment's own check, and the second
                // argument to setLocationEnabled is always false on this path.
                fragment.getViewModel().setLocationEnabled(fragment.hasLocationPermission(), false);
                return;
            default:
                TogetherFragment togetherFragment = (TogetherFragment) obj2;
                Map map = (Map) obj;
                // true when at least one requested permission was granted
                boolean anyGranted = true;
                Iterable values = map.values();
                // An empty collection of values counts as nothing granted. Each value is unboxed,
                // so a null value throws. Example: {fine=false, coarse=true} ends true at the
                // second entry, while {fine=false} ends false.
                if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                    Iterator iterator = values.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else if ((Boolean) iterator.next()) {
                            anyGranted = true;
                            break;
                        } else {
                            anyGranted = false;
                        }
                    }
                } else {
                    anyGranted = false;
                }
                if (anyGranted) {
                    // Even when something was granted, location is permitted only if coarse
                    // location itself checks as granted (0, PERMISSION_GRANTED). A grant of other
                    // permissions alone yields false.
                    if (ContextPermissions.checkSelfPermission(togetherFragment.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        togetherFragment.getViewModel().setLocationPermitted(true);
                        return;
                    }
                    togetherFragment.getViewModel().setLocationPermitted(false);
                    return;
                } else if (!ActivityPermissions.shouldShowRationale(togetherFragment.requireActivity(), "android.permission.ACCESS_COARSE_LOCATION")) {
                    ResultLauncher<Intent> launcher = togetherFragment.activityLauncher;
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", togetherFragment.requireContext().getPackageName(), null));
                    launcher.launch(intent);
                    return;
                } else {
                    return;
                }
        }
    }

    static void onFailure(Object target, int kind, Exception exc) {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 1:
                FirestoreClient.f((TaskCompletionSource) obj, exc);
                return;
            default:
                HiddenActivity hiddenActivity = (HiddenActivity) obj;
                int flags = HiddenActivity.c;
                // A failure counts as interrupted only when it is an ApiException whose status
                // code is in InterruptedStatusCodes.CODES. Every other exception, including ones
                // that are not API exceptions, becomes CREATE_UNKNOWN. The exception's message is
                // appended to the fixed text passed with the activity's receiver.
                String errorType = exc instanceof ApiException
                        && InterruptedStatusCodes.CODES.contains(Integer.valueOf(((ApiException) exc).getStatusCode()))
                        ? "CREATE_INTERRUPTED" : "CREATE_UNKNOWN";
                ResultReceiver resultReceiver = hiddenActivity.a;
                hiddenActivity.a(resultReceiver, errorType, "During create public key credential, fido registration failure: " + exc.getMessage());
                return;
        }
    }

}
