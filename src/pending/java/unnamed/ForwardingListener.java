/*
 * Serves two kinds of callback from one stored target, which is cast each time it is used. As an
 * activity-result callback the target must be a TogetherFragment. As a task success listener it
 * must be a SuccessHandler, and the successful result is passed to it.
 */
package unnamed;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ForwardingListener
implements OnSuccessListener,
ActivityResultCallback {
    public ForwardingListener(Object object) {
        this.target = object;
    }

    @Override
    public void onActivityResult(Object object) {
        TogetherFragment togetherFragment = (TogetherFragment)this.target;
        // Only the coarse-location permission is checked, and the result object is ignored. If the
        // permission is granted, location is marked available. Otherwise both fine and coarse
        // permissions are requested through the fragment's launcher.
        if (ContextCompat.checkSelfPermission(togetherFragment.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            togetherFragment.getViewModel().setLocationAvailable(true);
            return;
        }
        togetherFragment.permissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
    }

    @Override
    public void onSuccess(Object object) {
        SuccessHandler successHandler = (SuccessHandler)this.target;
        int n = HiddenActivity.c;
        successHandler.invoke(object);
    }

    public final Object target;
}
